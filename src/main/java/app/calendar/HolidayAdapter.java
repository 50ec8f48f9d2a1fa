/*
 * Feeds a RecyclerView one page per year: position p shows year p + 1. That year's YearHolidays,
 * wrapped in a YearView, is bound to a HolidayParentView whose inner RecyclerView lists the
 * holidays. Each year is fetched through HolidayCalendar.findCachedYear, with no cache field of
 * its own. From attach to detach it listens on EventBus, and only while the list view is current
 * does it scroll to AppState's selected date or rebind all pages.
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
import app.calendar2.EventBus;
import app.calendar2.HolidayCalendar;
import app.calendar2.YearHolidays;
import app.calendar2.YearView;

import calendar.ui.HolidayParentViewBindingImpl;


import java.util.LinkedHashMap;
import calendar.settings.SettingsHelper;
import android.view.ViewGroup;

public final class HolidayAdapter extends RecyclerView.Adapter implements AppEventListener {

    /**
     * Maps a date to its year position for scrollToToday(); static, so all instances share it.
     */
    public static final CompatDelegate YEAR_INDEX = new CompatDelegate(7, 0);
    public final RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    public RecyclerView recycler;

    public HolidayAdapter() {
    }

    @Override
    public final void onEvent(AppEvent appEvent, Object data) {
        // DayViewAdapter subscribes to the same tap events, so this guard leaves them to the
        // adapter of the current view.
        if (!SettingsHelper.equalsNullSafe(CalendarSettings.currentView, "list_view")) return;

        if(appEvent == AppEvent.TODAY_TAP_SELECTED_DATE_CHANGED || appEvent == AppEvent.CONVERTER_TAP_SELECTED_DATE_CHANGED) {
            scrollToToday();
        } else if (appEvent == AppEvent.LIST_VIEW_SELECTED_DATE_CHANGED || appEvent == AppEvent.LIST_VIEW_SETTINGS_CHANGED) {
            this.notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemCount() {
        // Since the year is position + 1, positions 0 to 9998 cover years 1 to 9999.
        return 9999;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        SettingsHelper.checkParameterNotNull(recyclerView, "recyclerView");
        this.recycler = recyclerView;
        // Unlike DayViewAdapter, attaching does not scroll. HolidayFragment.onResume() does that when no
        // position is saved.
        EventBus.subscribe(this, AppEvent.TODAY_TAP_SELECTED_DATE_CHANGED, AppEvent.LIST_VIEW_SELECTED_DATE_CHANGED, AppEvent.CONVERTER_TAP_SELECTED_DATE_CHANGED, AppEvent.LIST_VIEW_SETTINGS_CHANGED);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SettingsHelper.checkParameterNotNull(parent, "parent");
        final HolidayParentView view = new HolidayParentView(parent.getContext());
        return new HolidayParentHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HolidayParentHolder parentHolder = (HolidayParentHolder)holder;
        final int selectedYear = position + 1;
        // Besides the shown year, positions p - 1 and p + 3 request the years two below and two
        // above it; position 2024 shows year 2025 and also requests 2023 and 2027.
        final YearHolidays holidays = HolidayCalendar.findCachedYear(selectedYear, true);
        HolidayCalendar.findCachedYear(position - 1, true);
        HolidayCalendar.findCachedYear(position + 3, true);

        final YearView yearView = new YearView(selectedYear, holidays);
        HolidayParentView parentView = parentHolder.view;
        final HolidayParentViewBindingImpl binding = (HolidayParentViewBindingImpl) parentView.getMbinding();
        // Bit 1 is set under the binding's lock and executePendingBindings() then applies it at
        // once, so the header shows yearView before the inner list is replaced.
        binding.yearView = yearView;
        // Mark the binding dirty and rebind it
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(7);
        binding.requestRebind();
        parentView.getMbinding().executePendingBindings();

        // Child list of the year's holidays, looked up through the view cache
        final LinkedHashMap viewCache = parentView.cache;
        View childView = (View) viewCache.get(R.id.recycler_view_holiday_child);
        if (childView == null) {
            childView = parentView.findViewById(R.id.recycler_view_holiday_child);
            if (childView != null) {
                viewCache.put(R.id.recycler_view_holiday_child, childView);
            }
        }
        RecyclerView recyclerView = (RecyclerView) childView;
        // A fresh adapter and layout manager over yearView.holidays are made on every bind; only
        // the view pool is shared between year pages.
        CalendarAdapter calendarAdapter = new CalendarAdapter(yearView.holidays, 1);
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
        final int index = YEAR_INDEX.getFieldIndex(date);
        if (this.recycler != null) {
            recycler.scrollToPosition(index);
        }
        // Runs whether or not a scroll happened, so a call before attach still refreshes the data.
        this.notifyDataSetChanged();
    }
}
