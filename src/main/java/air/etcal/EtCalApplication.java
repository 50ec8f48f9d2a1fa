/*
 * Sets up the app process. On first launch it writes the preference defaults from
 * R.xml.preferences. Each launch then refreshes settings, queues InitTask on the serial executor
 * and subscribes to SHOW_HOLIDAY_DETAIL. A holiday-detail event hands its Holiday to
 * HolidayDetailActivity through the static pendingDetail and starts that activity from the static
 * activity field, which MainActivity sets.
 */
package air.etcal;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import android.support.v7.app.AppCompatActivity;

import app.calendar2.AppEvent;
import app.calendar2.AppState;
import app.calendar2.EventBus;
import app.calendar2.AppEventListener;
import app.calendar2.Holiday;
import core.InitTask;
import app.calendar2.PreloadYearTask;
import app.calendar2.CalendarConstants;

import android.support.v7.preference.PreferenceManager;
import air.EtCal.R;

import calendar.settings.SettingsHelper;

public final class EtCalApplication extends Application implements AppEventListener {
	@Override
	public final void onEvent(AppEvent event, Object data) {
		// Other events, and data that is not a Holiday, are ignored. If no activity is registered,
		// the detail is still stored but nothing is started.
		if (event == AppEvent.SHOW_HOLIDAY_DETAIL) {
			Holiday detail = null;
			if (data instanceof Holiday) detail = (Holiday) data;
			if (detail != null) {
				HolidayDetailActivity.pendingDetail = detail;
				if (activity != null) activity.startActivity(new Intent(activity, HolidayDetailActivity.class));
			}
		}
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		String prefsName;
		prefsName = getPackageName() + "_preferences";
		// The done flag lives in its own preferences file, apart from the package_preferences file
		// that receives the defaults.
		SharedPreferences defPrefs = getSharedPreferences("_has_set_default_values", Context.MODE_PRIVATE);
		if (!defPrefs.getBoolean("_has_set_default_values", false)) {
			PreferenceManager defaults = new PreferenceManager(this);
			defaults.setSharedPreferencesName(prefsName);
			defaults.setSharedPreferencesMode(Context.MODE_PRIVATE);
			defaults.inflateFromResource(this, R.xml.preferences, null);
			// The flag is written only after inflateFromResource returns, so if loading throws, it runs
			// again on the next launch.
			defPrefs.edit().putBoolean("_has_set_default_values", true).apply();
		}
		SettingsHelper.refreshSettings(this, false);
		CalendarConstants.serialExecutor.execute(InitTask.instance);
		EventBus.subscribe(this, AppEvent.SHOW_HOLIDAY_DETAIL);
	}

	@Override
	public final void onLowMemory() {
		super.onLowMemory();
		// Queues a PreloadYearTask for the currently selected year on the serial worker.
		int year = AppState.getInstance().selectedDate.year;
		CalendarConstants.serialExecutor.execute(new PreloadYearTask(year, 0));
	}

	/**
	 * Written by MainActivity.onCreate and null until then.
	 */
	public static AppCompatActivity activity;
}
