/*
 * Abstract binding base that keeps the three field label views, handed in by the subclass
 * constructor from its mapped views, so DateEditView can write their text directly.
 */
package calendar.ui;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Binding of the date_edit_view layout: the day, month and year field labels, which DateEditView
 * writes itself.
 */
public abstract class DateEditBinding extends ViewDataBinding {
    public final TextView dayText;
    public final TextView monthText;
    public final TextView yearText;

    protected DateEditBinding(View root, int localFieldCount, TextView dayText, TextView monthText, TextView yearText) {
        super(root, localFieldCount);
        // Set once here; the fields are final.
        this.dayText = dayText;
        this.monthText = monthText;
        this.yearText = yearText;
    }
}
