/*
 * Forwards a click to the handler with an id fixed at construction, so one handler can serve many
 * cells. The handler is called without a null check, so it must not be null.
 */
package callback;

import android.view.View;

/**
 * Click listener of one day cell: passes its fixed id to the handler.
 */
public final class DayClickListener implements View.OnClickListener {
    public final DayClickHandler handler;
    public final int id;

    public DayClickListener(DayClickHandler handler, int id) {
        this.handler = handler;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        this.handler.onDayClick(this.id);
    }
}
