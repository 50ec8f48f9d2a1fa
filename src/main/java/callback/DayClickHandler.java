/*
 * Callback for taps on the month grid's day cells, keyed by cell id.
 */
package callback;

/**
 * Receives the taps of the month grid's day cells; id is the one the cell's DayClickListener carries.
 */
public interface DayClickHandler {
    void onDayClick(int id);
}
