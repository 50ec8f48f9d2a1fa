package calendar.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import kotlin.UninitializedPropertyAccessException;

import android.support.v7.preference.PreferenceManager;

import app.calendar2.AppState;
import app.calendar2.CalendarConstants2;
import app.calendar2.CalendarManager;
import app.calendar2.CalendarSettings;
import app.calendar2.AppEvent;
import app.calendar2.EventBus;
import app.calendar2.HolidayCalendar;
import app.calendar2.YearHolidays;
import app.calendar2.CacheKind;

import java.util.Arrays;
import java.util.HashMap;

public abstract class SettingsHelper {
	
	public static boolean settingsLoaded;
	
	/**
	 * Returns false whenever obj is null, even if str is null too.
	 */
	public static boolean equalsNullSafe(Object obj, String str) {
		if(obj == null) return false;
		return obj.equals(str);
	}
	
	public static void checkNotNull(Object param) {
		if(param == null) {
			NullPointerException e = new NullPointerException();
			sanitizeStackTrace((RuntimeException) e);
			throw e;
		}
	}
	
	public static void checkNotNullWithMessage(Object param, String message) {
		if(param == null) {
			String s = message.concat(" must not be null");
			NullPointerException e = new NullPointerException(s);
			sanitizeStackTrace((RuntimeException) e);
			throw e;
		}
	}
	
	public abstract void onRestoreState(Bundle state);
	
	public static void checkParameterNotNull(Object param, String name) {
		if(param == null) {
			// A new Throwable's frame 0 is this method on every runtime, so frame 1 is the method
			// whose parameter was null.
			StackTraceElement element = new Throwable().getStackTrace()[1];
			String className = element.getClassName();
			String methodName = element.getMethodName();
			String s = "Parameter specified as non-null is null: method "
			+ className + "." + methodName + ", parameter " + name;
			NullPointerException e = new NullPointerException(s);
			sanitizeStackTrace((RuntimeException) e);
			throw e;
		}
	}
	
	/**
	 * Reloads eight display flags from shared preferences into CalendarSettings; a missing key
	 * reads as true. When updateUi is set, it posts one event for each view (list, day, month)
	 * whose flags changed.
	 */
	public static void refreshSettings(Context context, boolean updateUi) {
		checkParameterNotNull(context, "context");
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		
		// The stored values must be compared before the assignments below overwrite them. Each
		// group stops at its first difference, since one changed flag is enough to post.
		boolean b1 = CalendarSettings.listShowOrthoFasts;
		int changes = 0;
		boolean b2 = sp.getBoolean("list_show_orth_fasts", true);
		if(b1 != b2) changes = 1;
		else {
			b1 = CalendarSettings.listShowMuslimHolidays;
			b2 = sp.getBoolean("list_show_muslim_holidays", true);
			if(b1 != b2) changes = 1;
			else {
				b1 = CalendarSettings.listShowOtherHistorical;
				b2 = sp.getBoolean("list_show_other_historical", true);
				if(b1 != b2) changes = 1;
			}
		}
		
		boolean b3 = CalendarSettings.dayShowOrthoFastsSaints;
		boolean b4 = sp.getBoolean("day_show_ortho_fasts_saints", true);
		int changes2 = 0;
		if(b3 != b4) changes2 = 1;
		else {
			b1 = CalendarSettings.dayShowMuslimHolidays;
			b2 = sp.getBoolean("day_show_muslim_holidays", true);
			if(b1 != b2) changes2 = 1;
			else {
				b1 = CalendarSettings.dayShowOtherHistorical;
				b2 = sp.getBoolean("day_show_other_historical", true);
				if(b1 != b2) changes2 = 1;
				else {
					b1 = CalendarSettings.dayShowInternationalDays;
					b2 = sp.getBoolean("day_show_international_days", true);
					if(b1 != b2) changes2 = 1;
				}
			}
		}
		
		b1 = CalendarSettings.monthShowOrthoFasts;
		b2 = sp.getBoolean("month_show_ortho_fasts", true);
		
		int changes3 = 0;
		if(b1 != b2) changes3 = 1;
		
		// These are assigned even when updateUi is false. A later call then compares against the
		// new values and posts nothing for those changes.
		CalendarSettings.listShowOrthoFasts = sp.getBoolean("list_show_orth_fasts", true);
		CalendarSettings.listShowMuslimHolidays = sp.getBoolean("list_show_muslim_holidays", true);
		CalendarSettings.listShowOtherHistorical = sp.getBoolean("list_show_other_historical", true);
		CalendarSettings.dayShowOrthoFastsSaints = sp.getBoolean("day_show_ortho_fasts_saints", true);
		CalendarSettings.dayShowMuslimHolidays = sp.getBoolean("day_show_muslim_holidays", true);
		CalendarSettings.dayShowOtherHistorical = sp.getBoolean("day_show_other_historical", true);
		CalendarSettings.dayShowInternationalDays = sp.getBoolean("day_show_international_days", true);
		CalendarSettings.monthShowOrthoFasts = sp.getBoolean("month_show_ortho_fasts", true);
		
		if(updateUi) {
			if(changes == 1) {
				YearHolidays date = HolidayCalendar.currentDate;
				// A list change also resets the LIST cache and empties the manager's three event
				// caches before posting, so listeners rebuild from the new flags.
				HolidayCalendar.reset(CacheKind.LIST);
				
				CalendarManager calendarManager = AppState.getInstance();
				calendarManager.eventCacheA.reset();
				calendarManager.eventCacheB.reset();
				calendarManager.eventCacheC.reset();
				
				HashMap listeners = EventBus.listeners;
				EventBus.post(AppEvent.LIST_VIEW_SETTINGS_CHANGED, null);
			}
			if(changes2 == 1) {
				HashMap listeners = EventBus.listeners;
				EventBus.post(AppEvent.DAY_VIEW_SETTINGS_CHANGED, null);
			}
			if(changes3 == 1) {
				HashMap listeners = EventBus.listeners;
				EventBus.post(AppEvent.MONTH_VIEW_SETTINGS_CHANGED, null);
			}
		}
	}
	
	public abstract boolean isReady();
	public abstract void onResume();
	public abstract void setMode(int param1);
	
	/**
	 * Drops every frame up to and including the last one from SettingsHelper, so the trace starts
	 * at the caller. If no frame matches, index stays -1 and the whole trace is kept. Example:
	 * frames [helper, helper, caller] give index 1, and the copy starts at 2.
	 */
	public static void sanitizeStackTrace(RuntimeException e) {
		String className = SettingsHelper.class.getName();
		StackTraceElement[] stE = e.getStackTrace();
		int index = -1;
		int length = stE.length;
		int i = 0;
		for(; i < length; ++i) {
			StackTraceElement element = stE[i];
			String elClassName = element.getClassName();
			if(className.equals(elClassName)) {
				index = i;
			}
		}
		
		int size = index + 1;
		stE = Arrays.copyOfRange(stE, size, length);
		e.setStackTrace(stE);
	}
	
	public abstract boolean handleMenuItem(int param1);
	public abstract void onPause();
	
	/**
	 * Always throws; the message names the parameter that was read before being set.
	 */
	public static void throwUninitialized(String parameter) {
		String s = "lateinit property " + parameter + " has not been initialized";
		UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(s);
		sanitizeStackTrace((RuntimeException) exception);
		throw exception;
	}
	
}
