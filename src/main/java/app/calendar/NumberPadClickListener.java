/*
 * Routes clicks from a number pad's buttons to the pad view, with the index fixed at construction
 * choosing the button. Index 0 enters digit 0, indexes 1 and 2 step the value with true and false,
 * and 3 to 10 enter digits 1 to 8. Any other index, negatives included, enters digit 9.
 */
package app.calendar;

import air.etcal.NumberPadView;

import android.view.View;
import calendar.settings.SettingsHelper;

public final class NumberPadClickListener implements View.OnClickListener {
    public final int index;

    public final NumberPadView padView;

    public NumberPadClickListener(NumberPadView padView, int index) {
        this.index = index;
        this.padView = padView;
    }

    @Override
    public final void onClick(View view) {
        // From index 3 onward, each digit is two less than its index, because indexes 1 and 2
        // belong to the step buttons. Index 7, for example, enters 5.
        switch (this.index) {
            case 0:
                SettingsHelper.checkParameterNotNull(padView, "this$0");
                padView.pressDigit(0);
                return;
            case 1:
                SettingsHelper.checkParameterNotNull(padView, "this$0");
                padView.stepValue(true);
                return;
            case 2:
                SettingsHelper.checkParameterNotNull(padView, "this$0");
                padView.stepValue(false);
                return;
            case 3:
                SettingsHelper.checkParameterNotNull(padView, "this$0");
                padView.pressDigit(1);
                return;
            case 4:
                SettingsHelper.checkParameterNotNull(padView, "this$0");
                padView.pressDigit(2);
                return;
            case 5:
                SettingsHelper.checkParameterNotNull(padView, "this$0");
                padView.pressDigit(3);
                return;
            case 6:
                SettingsHelper.checkParameterNotNull(padView, "this$0");
                padView.pressDigit(4);
                return;
            case 7:
                SettingsHelper.checkParameterNotNull(padView, "this$0");
                padView.pressDigit(5);
                return;
            case 8:
                SettingsHelper.checkParameterNotNull(padView, "this$0");
                padView.pressDigit(6);
                return;
            case 9:
                SettingsHelper.checkParameterNotNull(padView, "this$0");
                padView.pressDigit(7);
                return;
            case 10:
                SettingsHelper.checkParameterNotNull(padView, "this$0");
                padView.pressDigit(8);
                return;
            default:
                SettingsHelper.checkParameterNotNull(padView, "this$0");
                padView.pressDigit(9);
                return;
        }
    }
}
