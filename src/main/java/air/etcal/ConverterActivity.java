package air.etcal;

import air.EtCal.R;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.calendar2.AppEvent;
import app.calendar2.AppState;
import app.calendar2.EventBus;
import core.InitTask;

import android.support.v7.app.AppCompatActivity;

import java.util.LinkedHashMap;
import android.support.v4.app.AppLaunchChecker;
import android.support.v7.app.ActionBar;

public final class ConverterActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppLaunchChecker.onActivityCreate(this);
        setContentView(R.layout.activity_converter);
        // The toolbar lookup needs the content view set on the previous line.
        setSupportActionBar((Toolbar) findViewCached(R.id.toolbar));
        ((NumberPadView) findViewCached(R.id.numPad_kb)).numPadListener = (ConverterView) findViewCached(R.id.converter_view);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The Ethiopian editor's picker is put into AppState before the event is posted, so
        // handlers of CONVERTER_TAP_SELECTED_DATE_CHANGED see the new picker.
        AppState.getInstance().setSelectedDate(((DateEditView) ((ConverterView) findViewCached(R.id.converter_view)).findViewCached(R.id.dt_et)).getVm().picker);
        EventBus.post(AppEvent.CONVERTER_TAP_SELECTED_DATE_CHANGED, null);
        return super.onSupportNavigateUp();
    }

    public final LinkedHashMap viewCache = new LinkedHashMap();

    public final View findViewCached(int id) {
        LinkedHashMap cache = this.viewCache;
        Object obj = cache.get(id);
        if (obj != null) {
            return (View) obj;
        }
        View view = findViewById(id);
        if (view == null) {
            return null;
        }
        cache.put(id, view);
        return view;
    }

    public ConverterActivity() {
        super();
        // This runs when the activity object is instantiated, before onCreate and before any view
        // exists.
        // Makes sure the app state exists (the pickers read the selected date when inflated):
        // InitTask does nothing once the state is ready, and waits on its lock while the worker
        // that EtCalApplication started is still running it.
        InitTask.instance.invoke();
    }
}
