/*
 * Static helpers for null checks and for reloading calendar display settings, plus abstract
 * lifecycle hooks for subclasses to supply. The check methods build a NullPointerException or
 * UninitializedPropertyAccessException and pass it through sanitizeStackTrace, so the reported
 * trace starts at the first caller outside this class. refreshSettings reads the default
 * SharedPreferences and compares them with the static CalendarSettings flags. It then copies the
 * stored values over those flags and, when asked, posts one event for each view group whose flags
 * changed.
 */
package calendar.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import kotlin.UninitializedPropertyAccessException;

import android.support.v7.preference.PreferenceManager;

import app.calendar2.AppState;
import app.calendar2.CalendarConstants;
import app.calendar2.CalendarManager;
import app.calendar2.CalendarSettings;
import app.calendar2.AppEvent;
import app.calendar2.EventBus;
import app.calendar2.HolidayCalendar;
import app.calendar2.CacheKind;

import java.util.Arrays;

public abstract class SettingsHelper {
	
	public static boolean settingsLoaded;
	
	/**
	 * Returns false for a null obj even when str is also null; otherwise the result is
	 * obj.equals(str).
	 */
	public static boolean equalsNullSafe(Object obj, String str) {
		if(obj == null) return false;
		return obj.equals(str);
	}
	
	public static void checkNotNull(Object param) {
		if(param == null) {
			NullPointerException e = new NullPointerException();
			sanitizeStackTrace(e);
			throw e;
		}
	}
	
	/**
	 * The message gets the suffix " must not be null", so "id" becomes "id must not be null".
	 */
	public static void checkNotNullWithMessage(Object param, String message) {
		if(param == null) {
			String s = message.concat(" must not be null");
			NullPointerException e = new NullPointerException(s);
			sanitizeStackTrace(e);
			throw e;
		}
	}
	
	public abstract void onRestoreState(Bundle state);
	
	/**
	 * The message names the calling class, method and parameter, read from the caller's stack
	 * frame rather than passed in.
	 */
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
			sanitizeStackTrace(e);
			throw e;
		}
	}
	
	/** The same check for an enum passed as its int value, where 0 stands for null. */
	public static void checkParameterNotNull(int value, String name) {
		// Unlike the object overload, this one does not trim the trace, so its top frame stays in
		// this class.
		if(value == 0) {
			throw new NullPointerException("Parameter specified as non-null is null: " + name);
		}
	}
	
	/**
	 * Loads eight flags, each defaulting to true when its key is absent, and sorts changes into
	 * three groups: list (three keys), day (four keys) and month (one key).
	 */
	public static void refreshSettings(Context context, boolean updateUi) {
		checkParameterNotNull(context, "context");
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		
		// All comparisons must run before the assignments below, because those overwrite the
		// in-memory values being compared.
		boolean current = CalendarSettings.listShowOrthoFasts;
		int listChanged = 0;
		boolean stored = sp.getBoolean("list_show_orth_fasts", true);
		// Once one list flag differs, the rest of the group is not compared, because one change is
		// enough to mark the group.
		if(current != stored) listChanged = 1;
		else {
			current = CalendarSettings.listShowMuslimHolidays;
			stored = sp.getBoolean("list_show_muslim_holidays", true);
			if(current != stored) listChanged = 1;
			else {
				current = CalendarSettings.listShowOtherHistorical;
				stored = sp.getBoolean("list_show_other_historical", true);
				if(current != stored) listChanged = 1;
			}
		}
		
		boolean currentDay = CalendarSettings.dayShowOrthoFastsSaints;
		boolean storedDay = sp.getBoolean("day_show_ortho_fasts_saints", true);
		int dayChanged = 0;
		if(currentDay != storedDay) dayChanged = 1;
		else {
			current = CalendarSettings.dayShowMuslimHolidays;
			stored = sp.getBoolean("day_show_muslim_holidays", true);
			if(current != stored) dayChanged = 1;
			else {
				current = CalendarSettings.dayShowOtherHistorical;
				stored = sp.getBoolean("day_show_other_historical", true);
				if(current != stored) dayChanged = 1;
				else {
					current = CalendarSettings.dayShowInternationalDays;
					stored = sp.getBoolean("day_show_international_days", true);
					if(current != stored) dayChanged = 1;
				}
			}
		}
		
		// The month group has a single key, so no nesting is needed.
		current = CalendarSettings.monthShowOrthoFasts;
		stored = sp.getBoolean("month_show_ortho_fasts", true);
		
		int monthChanged = 0;
		if(current != stored) monthChanged = 1;
		
		// These are assigned even when updateUi is false. A later call then compares against the
		// new values and posts nothing for those listChanged.
		CalendarSettings.listShowOrthoFasts = sp.getBoolean("list_show_orth_fasts", true);
		CalendarSettings.listShowMuslimHolidays = sp.getBoolean("list_show_muslim_holidays", true);
		CalendarSettings.listShowOtherHistorical = sp.getBoolean("list_show_other_historical", true);
		CalendarSettings.dayShowOrthoFastsSaints = sp.getBoolean("day_show_ortho_fasts_saints", true);
		CalendarSettings.dayShowMuslimHolidays = sp.getBoolean("day_show_muslim_holidays", true);
		CalendarSettings.dayShowOtherHistorical = sp.getBoolean("day_show_other_historical", true);
		CalendarSettings.dayShowInternationalDays = sp.getBoolean("day_show_international_days", true);
		CalendarSettings.monthShowOrthoFasts = sp.getBoolean("month_show_ortho_fasts", true);
		
		if(updateUi) {
			if(listChanged == 1) {
				// A list change also clears the LIST holiday cache and resets the month, list and
				// day selections before posting, so listeners see the reset state.
				HolidayCalendar.reset(CacheKind.LIST);
				
				CalendarManager calendarManager = AppState.getInstance();
				calendarManager.monthSelection.reset();
				calendarManager.listSelection.reset();
				calendarManager.daySelection.reset();
				
				EventBus.post(AppEvent.LIST_VIEW_SETTINGS_CHANGED, null);
			}
			// Day and month changes only post their event; no cache or selection is reset for
			// them.
			if(dayChanged == 1) {
				EventBus.post(AppEvent.DAY_VIEW_SETTINGS_CHANGED, null);
			}
			if(monthChanged == 1) {
				EventBus.post(AppEvent.MONTH_VIEW_SETTINGS_CHANGED, null);
			}
		}
	}
	
	public abstract boolean isReady();
	public abstract void onResume();
	public abstract void setMode(int mode);
	
	/**
	 * Removes every frame up to and including the last one whose class is this one. For a check
	 * failing inside refreshSettings, the trace [checkParameterNotNull, refreshSettings, caller,
	 * …] gives index 1 and keeps [caller, …].
	 */
	public static void sanitizeStackTrace(RuntimeException e) {
		String className = SettingsHelper.class.getName();
		StackTraceElement[] trace = e.getStackTrace();
		int index = -1;
		int length = trace.length;
		int i = 0;
		for(; i < length; ++i) {
			StackTraceElement element = trace[i];
			String elClassName = element.getClassName();
			if(className.equals(elClassName)) {
				index = i;
			}
		}
		
		// With no matching frame, index stays -1, so size is 0 and the whole trace is kept.
		int size = index + 1;
		trace = Arrays.copyOfRange(trace, size, length);
		e.setStackTrace(trace);
	}
	
	public abstract boolean handleMenuItem(int itemId);
	public abstract void onPause();
	
	public static void throwUninitialized(String parameter) {
		// Produces "lateinit property X has not been initialized" for a parameter named X.
		String s = "lateinit property " + parameter + " has not been initialized";
		UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(s);
		sanitizeStackTrace(exception);
		throw exception;
	}
	
}
