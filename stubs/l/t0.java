// Stands in for transition's package-private WindowIdImpl, the window id type
// app.calendar.CompatDelegate.getWindowIdCompat returns.
package l;

public interface t0 {
}
