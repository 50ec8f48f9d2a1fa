package app.calendar2;

/** Marker for the model types the views take. */
public interface MonthEntry {
}
