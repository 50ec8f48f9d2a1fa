/*
 * Edits one date as a TableLayout holding the date_edit_view layout, bound to its own
 * DatePickerViewModel. The constructor inflates the layout, gets the binding through
 * DataBindingUtil.mapper, which for this layout produces a DateEditViewBinding, registers the view
 * model with it and asks for a rebind. Callers such as ConverterView then call setDateType to
 * choose the Ethiopian or Gregorian mode, and they reach the model through getVm.
 */
package air.etcal;

import app.calendar.CompatDelegate;
import app.calendar.DatePickerViewModel;

import air.EtCal.R;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.WeakPropertyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TableLayout;

import calendar.ui.DateEditBinding;
import calendar.ui.DateEditViewBinding;

import calendar.settings.SettingsHelper;

public final class DateEditView extends TableLayout {
    /**
     * Stays null if the constructor saw no context; getMbinding then calls
     * SettingsHelper.throwUninitialized instead of handing out the binding.
     */
    public DateEditBinding mbinding;
    /**
     * Created before inflation so that it already exists when the binding registers and observes
     * it.
     */
    public final DatePickerViewModel vm;

    public final DateEditBinding getMbinding() {
        DateEditBinding binding = this.mbinding;
        if (binding == null) {
            SettingsHelper.throwUninitialized("mbinding");
        }
        return binding;
    }

    public final DatePickerViewModel getVm() {
        return this.vm;
    }

    /**
     * The Ethiopian mode, 2, also relabels the day, month and year fields. The Gregorian mode, 1,
     * restores the layout's labels and replaces the picker with its converted date. Both
     * branches then reload the fields.
     */
    public final void setDateType(boolean ethiopian) {
        if (ethiopian) {
            this.vm.setViewMode(2);
            getMbinding().dayText.setText("ቀን");
            getMbinding().monthText.setText("ወር");
            getMbinding().yearText.setText("ዓመት");
        } else {
            this.vm.setViewMode(1);
            getMbinding().dayText.setText(R.string.day);
            getMbinding().monthText.setText(R.string.month);
            getMbinding().yearText.setText(R.string.year);
            this.vm.picker = this.vm.picker.convert();
        }
        this.vm.loadFromPicker();
    }

    public final void setMbinding(DateEditBinding binding) {
        this.mbinding = binding;
    }

    public DateEditView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.vm = new DatePickerViewModel();
        if (getContext() != null) {
            View.inflate(getContext(), R.layout.date_edit_view, this);
            // getChildAt(0) is the root of the layout just inflated into this view; its tag must
            // be the one DataBinderMapperImpl expects for date_edit_view, or that call throws.
            ViewDataBinding bind = DataBindingUtil.mapper.getDataBinder(getChildAt(0), R.layout.date_edit_view);
            setMbinding((DateEditBinding) bind);
            DateEditViewBinding binding = (DateEditViewBinding) getMbinding();
            // Register the view model as the observed field 0 of the binding
            CompatDelegate listenerCreator = ViewDataBinding.CREATE_PROPERTY_LISTENER;
            // With no listener yet the model is simply registered; a listener on some other object
            // is unregistered first; one already on this vm is left as it is.
            WeakPropertyListener listener = binding.localFieldObservers[0];
            if (listener == null) {
                binding.updateRegistration(this.vm, listenerCreator);
            } else if (listener.target != this.vm) {
                if (listener != null) {
                    listener.unregister();
                }
                binding.updateRegistration(this.vm, listenerCreator);
            }
            // viewModel is assigned directly, so the dirty bit is set under the binding's own
            // monitor and property change 12 is sent, and only then is a new binding pass
            // requested.
            binding.viewModel = this.vm;
            synchronized (binding) {
                binding.dirtyFlags |= 1L;
            }
            binding.notifyPropertyChanged(12);
            binding.requestRebind();
        }
    }
}
