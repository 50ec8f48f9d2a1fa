/*
 * An abstract TextView whose text_et accessors read getText() as a String through toString() and
 * write through setText().
 */
package app.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public abstract class LabelTextView extends TextView {

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getText_et() {
        return this.getText().toString();
    }

    public void setText_et(String txt) {
        this.setText(txt);
    }

}
