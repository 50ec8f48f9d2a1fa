/*
 * Feeds a RecyclerView one page per day. Each position becomes a CalendarDate, and the day's
 * holidays are gathered from several HolidayCalendar sources. They are then filtered by the
 * CalendarSettings day switches into a DayViewItem, which is bound to a DayParentView whose inner
 * RecyclerView lists them. currentPage keeps the YearHolidays of the last bound year, so the days
 * of one year reuse it. From attach to detach the adapter is subscribed to EventBus; while the day
 * view is current, onEvent either scrolls to AppState's selected date or rebinds every page.
 */
package app.calendar;

import air.EtCal.R;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.calendar2.AppEvent;
import app.calendar2.AppEventListener;
import app.calendar2.AppState;
import app.calendar2.CalendarDate;
import app.calendar2.CalendarSettings;
import app.calendar2.DayViewItem;
import app.calendar2.EventBus;
import app.calendar2.HolidayCalendar;
import app.calendar2.HolidayEntry;
import app.calendar2.Holiday;
import app.calendar2.YearHolidays;

import calendar.ui.DayParentViewBindingImpl;

import app.holidays.HolidayList;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import calendar.settings.SettingsHelper;
import android.view.ViewGroup;

public final class DayViewAdapter extends RecyclerView.Adapter implements AppEventListener {

    /**
     * Maps a CalendarDate to its adapter position for scrollToToday(); being static, it is shared
     * by every DayViewAdapter.
     */
    public static final CompatDelegate DAY_INDEX = new CompatDelegate(3, 0);
    /**
     * One pool serves the inner lists of all day pages, so entry views that scroll out with one
     * day can be reused by another.
     */
    public final RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    public RecyclerView recycler;
    /**
     * YearHolidays for the year most recently bound; onBindViewHolder replaces it when a position
     * falls in another year.
     */
    public YearHolidays currentPage;

    public DayViewAdapter() {
        //noinspection ConstantConditions
        this.currentPage = HolidayCalendar.getYear(AppState.getInstance().selectedDate.year);
    }

    @Override
    public final void onEvent(AppEvent appEvent, Object data) {
        // HolidayAdapter subscribes to the same TODAY_TAP and CONVERTER_TAP events, so this guard
        // lets only the adapter of the current view react.
        if (!SettingsHelper.equalsNullSafe(CalendarSettings.currentView, "day_view")) return;

        if(appEvent == AppEvent.TODAY_TAP_SELECTED_DATE_CHANGED || appEvent == AppEvent.CONVERTER_TAP_SELECTED_DATE_CHANGED) {
            scrollToToday();
        } else if (appEvent == AppEvent.DAY_VIEW_SELECTED_DATE_CHANGED || appEvent == AppEvent.DAY_VIEW_SETTINGS_CHANGED) {
            // Selection or settings changes rebind the pages where they are, without moving the
            // scroll position.
            this.notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemCount() {
        // Fixed page count; a position is turned into a date by new CalendarDate(position), and
        // DAY_INDEX gives the reverse mapping.
        return 3652135;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        SettingsHelper.checkParameterNotNull(recyclerView, "recyclerView");
        this.recycler = recyclerView;
        // Jump to the selected date on attach, then listen for date and settings events. The
        // matching unsubscribe is in onDetachedFromRecyclerView().
        this.scrollToToday();
        EventBus.subscribe(this, AppEvent.TODAY_TAP_SELECTED_DATE_CHANGED, AppEvent.DAY_VIEW_SELECTED_DATE_CHANGED, AppEvent.CONVERTER_TAP_SELECTED_DATE_CHANGED, AppEvent.DAY_VIEW_SETTINGS_CHANGED);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SettingsHelper.checkParameterNotNull(parent, "parent");
        final DayParentView view = new DayParentView(parent.getContext());
        return new DayParentHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DayParentHolder parentHolder = (DayParentHolder)holder;

        final CalendarDate dateToDisplay = new CalendarDate(position);
        YearHolidays page = this.currentPage;
        // Preload the neighbouring year near the start and end of the year
        if(page.year == dateToDisplay.year) {
            if(dateToDisplay.month == 12 && dateToDisplay.day == 15) {
                HolidayCalendar.findCachedYear(dateToDisplay.year + 1, false);
            } else if(dateToDisplay.month == 1 && dateToDisplay.day == 15) {
                HolidayCalendar.findCachedYear(dateToDisplay.year - 1, false);
            }
        } else {
            // Binding a day of another year loads that year and keeps it for the following binds;
            // the year compared here is read before normalize() runs.
            page = HolidayCalendar.getYear(dateToDisplay.year);
            this.currentPage = page;
        }
        dateToDisplay.normalize();

        final DayViewItem dayItem = new DayViewItem(dateToDisplay);
        final int day = dateToDisplay.day;
        final int month = dateToDisplay.month;
        final int year = dateToDisplay.year;
        final ArrayList<Holiday> items = new ArrayList();

        // Entries are appended in a fixed order: annual fixed, this year's fixed, Orthodox monthly
        // and annual, then user holidays. That order sets each entry's index below. The annual and
        // Orthodox sets are queried with year 1900 rather than the shown year.
        HolidayCalendar.getFixedAnnualHolidays().collectHolidays(day, month, 1900, items, null);
        SettingsHelper.checkNotNull(page.fixedHolidays);
        page.fixedHolidays.collectHolidays(day, month, year, items, null);

        final int pageYear = page.year;
        // The monthly Orthodox set is queried as month 1 and skipped only for month 9 day 1; both
        // Orthodox queries receive a HolidayList built from the page's year and the month.
        if(month != 9 || day != 1) HolidayCalendar.getFixedMonthlyOrthodoxHolidays().collectHolidays(day, 1, 1900, items, new HolidayList(pageYear, month));
        HolidayCalendar.getFixedAnnualOrthodoxHolidays().collectHolidays(day, month, 1900, items, new HolidayList(pageYear, month));

        SettingsHelper.checkNotNull(page.userHolidays);
        page.userHolidays.collectHolidays(day, month, year, items, null);
        int index = 0;
        for (final Holiday holiday : items) {
            // index counts every collected holiday, hidden or not, so kept entries can have gaps;
            // if the second of three is hidden, the two kept carry 0 and 2.
            final HolidayEntry entry = new HolidayEntry(holiday, index++);
            boolean hide = false;
            // Each rule below can only set hide, never clear it, so a holiday is shown only when
            // no switched-off category matches it.
            final boolean fastOrSaintHidden =
                (!CalendarSettings.dayShowOrthoFastsSaints) &&
                (
                    holiday.calendarId == 4 ||
                    holiday.calendarId == 3 ||
                    (holiday.kind == 0 && holiday.isRecurring)
                );
            if(fastOrSaintHidden) hide = true;
            if (!CalendarSettings.dayShowMuslimHolidays && holiday.isMuslim) hide = true;
            // Holidays from calendar 2 are hidden only when they are one-off, not Muslim and of
            // kind 0.
            if ((!CalendarSettings.dayShowInternationalDays) && holiday.calendarId == 2) {
                if (!holiday.isRecurring && !holiday.isMuslim && holiday.kind == 0) hide = true;
            }
            if ((!CalendarSettings.dayShowOtherHistorical) && (holiday.kind == 2)) {
                hide = true;
            }
            if (!hide) {
                dayItem.items.add(entry);
            }
        }

        final DayParentView dayParentView = parentHolder.view;
        final DayParentViewBindingImpl binding = (DayParentViewBindingImpl) dayParentView.getMbinding();
        binding.dayViewItem = dayItem;
        // Mark the binding dirty and rebind it
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(4);
        binding.requestRebind();
        // executePendingBindings() applies the change now instead of on the next frame, so the
        // page shows the new day before its inner list is replaced.
        dayParentView.getMbinding().executePendingBindings();

        // Child list of the day's entries, looked up through the view cache
        final LinkedHashMap viewCache = dayParentView.cache;
        View childView = (View) viewCache.get(R.id.recycler_view_day_child);
        if (childView == null) {
            childView = dayParentView.findViewById(R.id.recycler_view_day_child);
            if (childView != null) {
                viewCache.put(R.id.recycler_view_day_child, childView);
            }
        }
        RecyclerView recyclerView = (RecyclerView) childView;
        // A new CalendarAdapter and layout manager are made on every bind over dayItem.items; only
        // the pool set after them is shared across days.
        CalendarAdapter calendarAdapter = new CalendarAdapter(dayItem.items, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(parentHolder.view.getContext()));
        recyclerView.setAdapter(calendarAdapter);
        recyclerView.setRecycledViewPool(this.recycledViewPool);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        SettingsHelper.checkParameterNotNull(recyclerView, "recyclerView");
        // Pairs with the subscribe in onAttachedToRecyclerView().
        EventBus.unsubscribe(this);
    }

    public final void scrollToToday() {

        final CalendarDate date = AppState.getInstance().selectedDate;
        SettingsHelper.checkParameterNotNull(date, "dt");
        final int index = DAY_INDEX.getFieldIndex(date);

        if (recycler != null) {
            recycler.scrollToPosition(index);
        }

        // Runs even before attach, when recycler is still null and no scroll happens.
        this.notifyDataSetChanged();
    }
}
