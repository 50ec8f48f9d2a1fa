/*
 * Mutable month-and-year pair with value equality, both fields starting at 0.
 */
package app.calendar;

public final class MonthYear {
    public int month = 0;

    public int year = 0;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof MonthYear)) return false;

        MonthYear that = (MonthYear) other;
        if (month != that.month) return false;

        return year == that.year;
    }

    @Override
    public final int hashCode() {
        // Month 2 of year 2015 hashes to 2077. Distinct pairs can share a hash, such as (1, 0) and
        // (0, 31), and equals still tells them apart.
        return month * 31 + year;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MonthYear(month=");
        builder.append(month);
        builder.append(", year=");
        builder.append(year);
        builder.append(')');
        return builder.toString();
    }
}
