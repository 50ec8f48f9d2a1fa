/*
 * Hosts the year-by-year holiday list. It inflates fragment_holiday once per Context and attaches
 * the static shared HolidayAdapter to its RecyclerView. AppState.listSelection keeps scroll state:
 * onPause stores the first visible position there. onResume requests the neighbouring years, then
 * scrolls to the selected date only while nothing is stored.
 */
package app.calendar;

import air.EtCal.R;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.calendar2.AppState;
import app.calendar2.HolidayCalendar;
import app.calendar2.SelectionState;


import java.util.LinkedHashMap;
import calendar.settings.SettingsHelper;
import android.os.Bundle;

public final class HolidayFragment extends android.support.v4.app.Fragment {
    public final LinkedHashMap cache;
    /**
     * Static: all instances and views share this adapter, including the recycler field that
     * onPause reads.
     */
    public static final HolidayAdapter holidayAdapter = new HolidayAdapter();
    /**
     * The last inflated view, which onCreateView returns again while the inflater's Context is the
     * same.
     */
    public static View cachedView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SettingsHelper.checkParameterNotNull(inflater, "inflater");

        // After the first inflate in an activity the same view is returned, so container only
        // matters on that call; a new activity inflates its own.
        if(cachedView != null && cachedView.getContext() == inflater.getContext()) return cachedView;

        View frame = inflater.inflate(R.layout.fragment_holiday, container, false);

        RecyclerView recyclerView = frame == null ? null : (RecyclerView) frame.findViewById(R.id.recycler_view_holiday_parent);
        LinearLayoutManager layoutManager = new LinearLayoutManager(frame == null ? null : frame.getContext());
        if(recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }

        if(recyclerView != null) {
            recyclerView.setAdapter(HolidayFragment.holidayAdapter);
        }

        cachedView = frame;
        return frame;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.cache.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The years one before and one after the selected date are requested before the list shows
        // them.
        HolidayCalendar.findCachedYear(AppState.getInstance().selectedDate.year - 1, false);
        HolidayCalendar.findCachedYear(AppState.getInstance().selectedDate.year + 1, false);
        final SelectionState selection = AppState.getInstance().listSelection;
        // -1 in both fields means nothing saved. After an onPause that found a layout manager,
        // secondaryPosition holds a position and this scroll is skipped. The exception is when
        // findFirstVisibleItemPosition returned -1 for an empty list.
        if(selection.position == -1 && selection.secondaryPosition == -1) {
            holidayAdapter.scrollToToday();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        RecyclerView recyclerView = holidayAdapter.recycler;
        RecyclerView.LayoutManager layoutManager = recyclerView == null ? null : recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager)layoutManager : null;
        if(linearLayoutManager != null) {
            AppState.getInstance().listSelection.secondaryPosition = linearLayoutManager.findFirstVisibleItemPosition();
        } else {
            // With no LinearLayoutManager there is no position to keep, so the selection is
            // cleared.
            AppState.getInstance().listSelection.reset();
        }

    }

    public HolidayFragment() {
        super();
        this.cache = new LinkedHashMap();
    }
}
