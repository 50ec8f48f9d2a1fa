package air.etcal;

import app.calendar.ConverterAction;
import ui.NumberPadListener;

import air.EtCal.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedHashMap;

public final class ConverterView extends LinearLayout implements NumberPadListener {
    public boolean etActive = true;

    public ConverterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The cache must exist before inflation below, because this constructor already calls
        // findViewCached.
        this.viewCache = new LinkedHashMap();
        if (getContext() != null) {
            View.inflate(getContext(), R.layout.converter_view, this);
            ((DateEditView) findViewCached(R.id.dt_et)).setDateType(true);
            ((DateEditView) findViewCached(R.id.dt_et)).getVm().updateDisplay();
            ((DateEditView) findViewCached(R.id.dt_et)).getVm().onEditEnd = new ConverterAction(0, this);
            ((DateEditView) findViewCached(R.id.dt_et)).getVm().onEditStart = new ConverterAction(1, this);
            ((DateEditView) findViewCached(R.id.dt_greg)).setDateType(false);
            ((DateEditView) findViewCached(R.id.dt_greg)).getVm().updateDisplay();
            ((DateEditView) findViewCached(R.id.dt_greg)).getVm().onEditEnd = new ConverterAction(2, this);
            ((DateEditView) findViewCached(R.id.dt_greg)).getVm().onEditStart = new ConverterAction(3, this);
            ((NumberPadView) findViewCached(R.id.numPad_kb)).setNumPadListener(this);
        }
    }

    /**
     * The editor chosen by etActive has its picker saved, normalized and then converted into the other
     * editor's picker. After that the other editor reloads from its picker. The Ethiopian source
     * uses convertTo, and so does the Gregorian source.
     */
    public final void syncDates() {
        if (this.etActive) {
            ((DateEditView) findViewCached(R.id.dt_et)).getVm().savePicker();
            ((DateEditView) findViewCached(R.id.dt_et)).getVm().picker.normalize();
            ((DateEditView) findViewCached(R.id.dt_et)).getVm().picker.convertTo(((DateEditView) findViewCached(R.id.dt_greg)).getVm().picker);
            ((DateEditView) findViewCached(R.id.dt_greg)).getVm().loadFromPicker();
            return;
        }
        ((DateEditView) findViewCached(R.id.dt_greg)).getVm().savePicker();
        ((DateEditView) findViewCached(R.id.dt_greg)).getVm().picker.normalize();
        ((DateEditView) findViewCached(R.id.dt_greg)).getVm().picker.convertTo(((DateEditView) findViewCached(R.id.dt_et)).getVm().picker);
        ((DateEditView) findViewCached(R.id.dt_et)).getVm().loadFromPicker();
    }

    /**
     * Recomputes the other editor from the active one, the same as the active editor's onEditEnd
     * (ConverterAction 0 or 2): syncDates, then the other editor's display is refreshed.
     */
    public final void updateConversion() {
        ((DateEditView) findViewCached(this.etActive ? R.id.dt_et : R.id.dt_greg)).getVm().onEditEnd.invoke();
    }

    public final LinkedHashMap viewCache;

    public final View findViewCached(int id) {
        // The int is boxed once, so the get and the put use the same Integer key.
        Object key = id;
        LinkedHashMap cache = this.viewCache;
        Object obj = cache.get(key);
        if (obj != null) {
            return (View) obj;
        }
        View view = findViewById(id);
        if (view == null) {
            return null;
        }
        cache.put(key, view);
        return view;
    }
}
