/*
 * Drives a RecyclerView in one of three ways chosen by mode: a list of day entries, a list of
 * holiday items, or, for any other mode value, a fixed run of months where each position stands
 * for a year and month. onCreateViewHolder() makes the holder for the mode, and onBindViewHolder()
 * fills it through its data-binding object. onAttachedToRecyclerView() records the list and
 * subscribes to EventBus. onEvent() then refreshes or scrolls, but only while
 * CalendarSettings.currentView names the matching screen. In month mode, items caches a single
 * YearHolidays that is swapped as other years are bound, and a year not found in the cache is
 * handed to a MonthLoadTask.
 */
package app.calendar;

import android.support.v7.widget.RecyclerView;

import app.calendar2.AppEvent;
import app.calendar2.AppState;
import app.calendar2.CalendarDate;
import app.calendar2.AppEventListener;
import app.calendar2.CalendarSettings;
import app.calendar2.CalendarConstants;
import app.calendar2.EventBus;
import app.calendar2.HolidayCalendar;
import app.calendar2.HolidayEntry;
import app.calendar2.HolidayItem;
import app.calendar2.MonthViewModel;
import app.calendar2.YearHolidays;
import app.databinding.DayChildViewBindingImpl;
import app.databinding.HolidayViewBindingImpl;
import app.widget.WidgetCompatHelper;


import java.util.ArrayList;
import java.util.List;
import calendar.settings.SettingsHelper;
import android.view.ViewGroup;
import calendar.settings.ValueHolder;

// mode 0 binds day children, mode 1 holidays, mode 2 months (13 per year)
public final class CalendarAdapter extends RecyclerView.Adapter implements AppEventListener {
    /**
     * Set by onAttachedToRecyclerView(). scrollToToday() skips its scroll while this is still
     * null.
     */
    public RecyclerView recyclerView;
    public final int mode;
    /**
     * In modes 0 and 1 this is the List of row view models. In month mode it is one YearHolidays,
     * which onBindViewHolder() replaces with whichever other year it last found.
     */
    public Object items;

    /**
     * Month-mode constructor. It seeds the year cache with the year of the app's selected date, so
     * that year's months bind without a lookup.
     */
    public CalendarAdapter() {
        super();
        this.mode = 2;
        this.items = HolidayCalendar.getYear(AppState.getInstance().selectedDate.year);
    }

    /**
     * Only the label in the null check depends on mode. The list is stored as given, not copied.
     */
    public CalendarAdapter(final ArrayList list, int mode) {
        super();
        this.mode = mode;
        if (mode != 1) {
            SettingsHelper.checkParameterNotNull(list, "dayChildVMs");
        } else {
            SettingsHelper.checkParameterNotNull(list, "holidayChildVMs");
        }
        this.items = list;
    }

    /**
     * The entry at position is put straight into the binding, and bit 1 of its dirty flags is set
     * under the binding's own lock. Property 2 is announced, and executePendingBindings() applies
     * the change at once, so the row holds the new entry when bind returns.
     */
    private void bindDayView(final RecyclerView.ViewHolder holder, final int position) {
        DayChildView view = ((DayChildHolder) holder).view;
        HolidayEntry viewModel = (HolidayEntry) ((List) this.items).get(position);
        SettingsHelper.checkParameterNotNull(viewModel, "vm");
        DayChildViewBindingImpl binding = (DayChildViewBindingImpl) view.mbinding;
        binding.viewModel = viewModel;
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyPropertyChanged(2);
        binding.requestRebind();
        view.mbinding.executePendingBindings();
    }

    @Override
    public final void onEvent(AppEvent event, Object data) {
        // Each branch reacts only while CalendarSettings.currentView names this adapter's screen,
        // so a list for another screen is left alone.
        switch (this.mode) {
            case 0:
                if (SettingsHelper.equalsNullSafe(CalendarSettings.currentView, "day_view") && event == AppEvent.DAY_VIEW_SELECTED_DATE_CHANGED) {
                    notifyDataSetChanged();
                }
                return;
            case 1:
                if (SettingsHelper.equalsNullSafe(CalendarSettings.currentView, "list_view") && event == AppEvent.LIST_VIEW_SELECTED_DATE_CHANGED) {
                    notifyDataSetChanged();
                }
                return;
            default:
                if (SettingsHelper.equalsNullSafe(CalendarSettings.currentView, "month_view")) {
                    // Date jumps from a tap move the month list to the selected month. Selection
                    // and settings changes only redraw it.
                    if (event == AppEvent.TODAY_TAP_SELECTED_DATE_CHANGED || event == AppEvent.CONVERTER_TAP_SELECTED_DATE_CHANGED) {
                        this.scrollToToday();
                    } else if (event == AppEvent.MONTH_VIEW_SELECTED_DATE_CHANGED || event == AppEvent.MONTH_VIEW_SETTINGS_CHANGED) {
                        notifyDataSetChanged();
                    }
                }
                return;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return ((List) this.items).size();
            case 1:
                return ((List) this.items).size();
            default:
                // Month mode has no backing list. 129987 positions at 13 per year span years 1 to
                // 9999, and the last position, 129986, maps to year 9999, month 13.
                return 129987;
        }
    }

    @Override
    public final void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        // Each mode subscribes to its own events, and onDetachedFromRecyclerView unsubscribes them all.
        switch (this.mode) {
            case 0:
                SettingsHelper.checkParameterNotNull(recyclerView, "recyclerView");
                this.recyclerView = recyclerView;
                EventBus.subscribe(this, AppEvent.DAY_VIEW_SELECTED_DATE_CHANGED);
                return;
            case 1:
                SettingsHelper.checkParameterNotNull(recyclerView, "recyclerView");
                this.recyclerView = recyclerView;
                EventBus.subscribe(this, AppEvent.LIST_VIEW_SELECTED_DATE_CHANGED);
                return;
            default:
                SettingsHelper.checkParameterNotNull(recyclerView, "recyclerView");
                this.recyclerView = recyclerView;
                EventBus.subscribe(this, AppEvent.TODAY_TAP_SELECTED_DATE_CHANGED, AppEvent.MONTH_VIEW_SELECTED_DATE_CHANGED,
                        AppEvent.CONVERTER_TAP_SELECTED_DATE_CHANGED, AppEvent.MONTH_VIEW_SETTINGS_CHANGED);
                return;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (this.mode) {
            case 0:
                bindDayView(holder, position);
                return;
            case 1: {
                HolidayChildView view = ((HolidayChildHolder) holder).view;
                HolidayItem viewModel = (HolidayItem) ((List) this.items).get(position);
                SettingsHelper.checkParameterNotNull(viewModel, "vm");
                HolidayViewBindingImpl binding = (HolidayViewBindingImpl) view.getMbinding();
                binding.viewModel = viewModel;
                synchronized (binding) {
                    binding.dirtyFlags |= 1L;
                }
                binding.notifyPropertyChanged(6);
                binding.requestRebind();
                view.getMbinding().executePendingBindings();
                return;
            }
            default: {
                MonthViewHolder monthHolder = (MonthViewHolder) holder;
                MonthYear monthPosition = new MonthYear();
                // Positions are 0-based, while years and months are 1-based. For example, position
                // 25 gives yearIndex 1, year 2 and month 25 % 13 + 1 = 13.
                int yearIndex = position / 13;
                int year = yearIndex + 1;
                monthPosition.year = year;
                int month = position % 13 + 1;
                monthPosition.month = month;
                ValueHolder yearHolder = new ValueHolder();
                YearHolidays cachedYear = (YearHolidays) this.items;
                // items is null only if the month cache was never set, and then binding aborts.
                if (cachedYear == null) {
                    SettingsHelper.throwUninitialized("holidayRecent");
                    throw null;
                }
                if (cachedYear.year == year) {
                    yearHolder.value = cachedYear;
                    // Preload the neighbouring years near the year boundaries
                    if (month == 11) {
                        // yearIndex + 2 is the next year and yearIndex itself is the previous one.
                        // For example, binding month 11 of year 5 preloads year 6, and binding
                        // month 2 of year 5 preloads year 4.
                        yearIndex += 2;
                        HolidayCalendar.findCachedYear(yearIndex, false);
                    } else if (month == 2) {
                        HolidayCalendar.findCachedYear(yearIndex, false);
                    }
                } else {
                    // The cache moves to the new year only when findCachedYear() returns it. On
                    // null, the cache keeps its old year and this month binds without holiday
                    // data.
                    YearHolidays loaded = HolidayCalendar.findCachedYear(year, false);
                    yearHolder.value = loaded;
                    if (loaded != null) {
                        this.items = loaded;
                    }
                }
                int monthValue = monthPosition.month;
                int yearValue = monthPosition.year;
                YearHolidays holidays = (YearHolidays) yearHolder.value;
                // The third argument is true exactly when a YearHolidays was found for this year.
                MonthViewModel viewModel = WidgetCompatHelper.buildMonthCells(monthValue, yearValue, holidays != null, holidays);
                MonthView view = monthHolder.view;
                if (view != null) {
                    view.holidaysLoaded = false;
                    int viewMonth = view.month;
                    int modelYear = viewModel.year;
                    int modelMonth = viewModel.month;
                    // holidaysLoaded is set only when the view is rebound to the month it already
                    // shows and that month is the selected date's month. The view's old month and
                    // year must be compared here, before they are overwritten after binding.
                    if (viewMonth == modelMonth && view.year == modelYear
                            && viewMonth == AppState.getInstance().selectedDate.month
                            && view.year == AppState.getInstance().selectedDate.year) {
                        view.holidaysLoaded = true;
                    }
                    view.getMbinding().setViewModel(viewModel);
                    view.getMbinding().executePendingBindings();
                    view.year = modelYear;
                    view.month = modelMonth;
                }
                // A year still missing after the lookup goes to a MonthLoadTask on
                // CalendarConstants.concurrentExecutor, which gets the same yearHolder, month
                // position and view holder.
                if (yearHolder.value == null) {
                    CalendarConstants.concurrentExecutor.execute(new MonthLoadTask(yearHolder, monthPosition, monthHolder));
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every mode null-checks parent and builds the view from parent's context. Any mode other
        // than 0 or 1 gets a month view.
        switch (this.mode) {
            case 0:
                SettingsHelper.checkParameterNotNull(parent, "parent");
                return new DayChildHolder(new DayChildView(parent.getContext()));
            case 1:
                SettingsHelper.checkParameterNotNull(parent, "parent");
                return new HolidayChildHolder(new HolidayChildView(parent.getContext()));
            default:
                SettingsHelper.checkParameterNotNull(parent, "parent");
                return new MonthViewHolder(new MonthView(parent.getContext()));
        }
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // In modes 0 to 2, one unsubscribe call removes every event this adapter registered for.
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
                SettingsHelper.checkParameterNotNull(recyclerView, "recyclerView");
                EventBus.unsubscribe(this);
                return;
            default:
                return;
        }
    }

    /**
     * Reads the selected date from AppState at call time, so it scrolls to whatever date was
     * selected last, not only today.
     */
    public final void scrollToToday() {
        CalendarDate date = AppState.getInstance().selectedDate;
        SettingsHelper.checkParameterNotNull(date, "dt");
        // This is the inverse of the mapping in onBindViewHolder(), e.g. year 3 month 2 gives 2 × 13 + 1 = 27.
        int position = (date.year - 1) * 13 + date.month - 1;
        RecyclerView list = this.recyclerView;
        // The list is null until onAttachedToRecyclerView() attaches it. The refresh happens either way.
        if (list != null) {
            list.scrollToPosition(position);
        }
        notifyDataSetChanged();
    }
}
