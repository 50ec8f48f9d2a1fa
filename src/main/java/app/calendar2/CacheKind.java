/*
 * Enum naming cache kinds; LIST is its only constant.
 */
package app.calendar2;

/** The caches HolidayCalendar.reset can clear. */
public enum CacheKind {
    LIST
}
