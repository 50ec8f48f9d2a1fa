package air.etcal;

import air.EtCal.R;

import android.os.Bundle;
import android.support.v4.media.a_2;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.calendar2.AppEvent;
import app.calendar2.AppState;
import app.calendar2.EventBus;

import base.ToolbarActivity;

import java.util.LinkedHashMap;

public final class ConverterActivity extends ToolbarActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        a_2.R(this);
        setContentView(R.layout.activity_converter);
        // The toolbar lookup needs the content view set on the previous line.
        setToolbar((Toolbar) findViewCached(R.id.toolbar));
        ((NumberPadView) findViewCached(R.id.numPad_kb)).numPadListener = (ConverterView) findViewCached(R.id.converter_view);
        a_2 actionBarCompat = getActionBarCompat();
        if (actionBarCompat != null) {
            actionBarCompat.m0(true);
        }
    }

    @Override
    public final boolean onTapSelectedDate() {
        // The Ethiopian editor's picker is put into AppState before the event is posted, so
        // handlers of CONVERTER_TAP_SELECTED_DATE_CHANGED see the new picker.
        AppState.getInstance().setPicker(((DateEditView) ((ConverterView) findViewCached(R.id.converter_view)).findViewCached(R.id.dt_et)).getVm().picker);
        EventBus.post(AppEvent.CONVERTER_TAP_SELECTED_DATE_CHANGED, null);
        return super.onTapSelectedDate();
    }

    public final LinkedHashMap viewCache = new LinkedHashMap();

    public final View findViewCached(int i) {
        LinkedHashMap cache = this.viewCache;
        Object obj = cache.get(i);
        if (obj != null) {
            return (View) obj;
        }
        View view = findViewById(i);
        if (view == null) {
            return null;
        }
        cache.put(i, view);
        return view;
    }

    public ConverterActivity() {
        super();
        // This runs when the activity object is instantiated, before onCreate and before any view
        // exists.
        AppState.getInstance().store.init();
    }
}
