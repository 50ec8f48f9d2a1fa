/*
 * Hosts the month, day and list fragments behind a bottom navigation bar and a toolbar menu.
 * onCreate waits for AppState.ready, builds the three fragments, restores the last view from
 * CalendarSettings.currentView and registers itself as EtCalApplication.activity. showFragment
 * swaps the fragment in R.id.container and saves its tag as the current view. onResume and
 * onRestart move the selection back to today.
 */
package air.etcal;

import air.EtCal.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import android.support.v7.app.AppCompatActivity;

import app.calendar2.AppEvent;
import app.calendar2.AppState;
import app.calendar2.CalendarDate;
import app.calendar2.CalendarSettings;
import app.calendar2.CalendarManager;
import app.calendar2.EventBus;
import app.calendar2.HolidayCalendar;
import app.calendar2.PreloadYearTask;
import app.calendar2.CalendarConstants;
import app.calendar2.YearHolidays;

import app.calendar.DayFragment;
import app.calendar.HolidayFragment;
import app.calendar.MonthFragment;
import app.calendar.NavigationListener;

import app.widget.WidgetCompatHelper;

import java.util.LinkedHashMap;
import java.util.Objects;
import android.support.v4.app.AppLaunchChecker;
import android.support.v7.app.ActionBar;

public final class MainActivity extends AppCompatActivity {
	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLaunchChecker.onActivityCreate(this);

		setContentView(R.layout.activity_main);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) actionBar.setDisplayShowTitleEnabled(false);
		// wait until the app state has been loaded
		try {
			// The UI thread sleeps in 10 ms steps until the flag turns true, so activity creation
			// waits for it.
			while (!AppState.ready) {
				Thread.sleep(10L);
			}
		} catch (InterruptedException e) {
			throw rethrow(e);
		}
		monthFragment = new MonthFragment();
		dayFragment = new DayFragment();
		listFragment = new HolidayFragment();
		View navigation = viewCache.get(R.id.navigation);
		if (navigation == null) {
			navigation = findViewById(R.id.navigation);
			if (navigation != null) viewCache.put(R.id.navigation, navigation);
		}
		((BottomNavigationView) navigation).setOnNavigationItemSelectedListener(navigationListener);
		navigation = viewCache.get(R.id.navigation);
		if (navigation == null) {
			navigation = findViewById(R.id.navigation);
			if (navigation != null) viewCache.put(R.id.navigation, navigation);
		}
		BottomNavigationView bottomNavigationView = (BottomNavigationView) navigation;
		String currentView = CalendarSettings.currentView;
		int selectedItem = R.id.mnu_item_month;
		if (!Objects.equals(currentView, "month_view")) {
			if (Objects.equals(currentView, "day_view")) selectedItem = R.id.mnu_item_day;
			else if (Objects.equals(currentView, "list_view")) selectedItem = R.id.mnu_item_list;
		}
		// This runs after the listener is registered, so the selection is passed to
		// navigationListener. For example, currentView "list_view" selects mnu_item_list, while
		// null or any unknown value falls back to the month item.
		bottomNavigationView.setSelectedItemId(selectedItem);
		CalendarManager state = AppState.getInstance();
		state.monthSelection.reset();
		state.daySelection.reset();
		state.listSelection.reset();
		// Lets EtCalApplication start HolidayDetailActivity from this activity when a holiday
		// detail is requested.
		EtCalApplication.activity = this;
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		Intent intent;
		switch (id) {
			case R.id.mnuItem_settings:
				intent = new Intent(this, SettingsActivity.class);
				startActivity(intent);
				break;
			case R.id.mnuItem_goto:
				intent = new Intent(this, ConverterActivity.class);
				startActivity(intent);
				break;
			case R.id.mnuItem_today:
				// Today: moves the selection back to today and announces the change with no data
				// attached.
				CalendarManager state = AppState.getInstance();
				state.setSelectedDate(state.today);
				EventBus.post(AppEvent.TODAY_TAP_SELECTED_DATE_CHANGED, null);
				break;
			case R.id.mnuItem_about:
				intent = new Intent(this, AboutActivity.class);
				startActivity(intent);
				break;
			default:
				// Unhandled ids go to the superclass, whose result is returned instead of true.
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public final void onResume() {
		super.onResume();
		CalendarDate now = WidgetCompatHelper.today();
		CalendarManager current = CalendarManager.instance;
		// Throws NullPointerException if no CalendarManager instance exists yet.
		Objects.requireNonNull(current);
		// Acts only when the day has changed since today was last set, for example when the app is
		// resumed after midnight.
		if (!now.isSameDate(current.today)) {
			CalendarManager instance = CalendarManager.instance;
			if (instance != null) instance.selectedDate = now.copy();
			instance = CalendarManager.instance;
			if (instance != null) instance.today = instance.selectedDate.copy();
			CalendarManager state = AppState.getInstance();
			state.setSelectedDate(state.today);
			int year = now.year;
			YearHolidays holidays = HolidayCalendar.currentYear;
			// A missing holiday table counts as year 0. For example, holidays loaded for year N
			// with now in year N+1 queue PreloadYearTask(N+1, 1).
			if ((holidays != null ? holidays.year : 0) != year) {
				CalendarConstants.serialExecutor.execute(new PreloadYearTask(year, 1));
			}
		}
	}

	@Override
	public final void onRestart() {
		super.onRestart();
		CalendarManager state = AppState.getInstance();
		// Returning from another activity reselects today and discards any date picked before
		// leaving.
		state.setSelectedDate(state.today);
	}

	public final void showFragment(String tag) {
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = supportFragmentManager.beginTransaction();
		Fragment fragment;
		if (Objects.equals(tag, "month_view")) {
			fragment = monthFragment;
			Objects.requireNonNull(fragment);
		} else if (Objects.equals(tag, "day_view")) {
			fragment = dayFragment;
			Objects.requireNonNull(fragment);
		} else if (!Objects.equals(tag, "list_view")) {
			fragment = new Fragment();
		} else {
			fragment = listFragment;
			Objects.requireNonNull(fragment);
		}
		// replace the container's content with the chosen fragment
		transaction.replace(R.id.container, fragment, tag);
		transaction.commit();
		// onCreate reads this back to choose the navigation item, where an unknown tag maps to the
		// month item.
		CalendarSettings.currentView = tag;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public final NavigationListener navigationListener = new NavigationListener(this);

	public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

	public HolidayFragment listFragment;

	public DayFragment dayFragment;

	public MonthFragment monthFragment;
}
