package app.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.LinkedHashMap;

/**
 * TextView with String accessors. getText_et converts whatever CharSequence is set into a String.
 */
public abstract class LabelTextView extends TextView {

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        new LinkedHashMap<>();
    }

    public String getText_et() {
        return this.getText().toString();
    }

    public void setText_et(String txt) {
        this.setText(txt);
    }

}
