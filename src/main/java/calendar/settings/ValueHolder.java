/*
 * Serializable holder for one YearHolidays value; toString yields "null" while value is unset.
 */
package calendar.settings;

import app.calendar2.YearHolidays;

import java.io.Serializable;

public final class ValueHolder implements Serializable {
	
	public YearHolidays value;
	
	public final String toString() {
		return String.valueOf(value);
	}
	
}
