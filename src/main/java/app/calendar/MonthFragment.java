/*
 * Hosts the month list. onCreateView inflates fragment_month once per Context and attaches the
 * static shared CalendarAdapter. AppState.monthSelection keeps scroll state between pauses:
 * onPause records the first visible position in its position field. onResume scrolls to the
 * selected date only while neither field holds a saved value.
 */
package app.calendar;

import air.EtCal.R;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.calendar2.AppState;
import app.calendar2.SelectionState;


import java.util.LinkedHashMap;
import calendar.settings.SettingsHelper;
import android.os.Bundle;

public final class MonthFragment extends android.support.v4.app.Fragment {
    public final LinkedHashMap cache;
    /**
     * Static, so all instances and views share one adapter; onPause reads its recyclerView field.
     */
    public static final CalendarAdapter monthAdapter = new CalendarAdapter();
    /**
     * Returned again by onCreateView for the same Context instead of inflating anew.
     */
    public static View cachedView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SettingsHelper.checkParameterNotNull(inflater, "inflater");

        // After the first inflate in an activity the same view is returned, so container only
        // matters on that call; a new activity inflates its own.
        if (MonthFragment.cachedView != null && MonthFragment.cachedView.getContext() == inflater.getContext()) return MonthFragment.cachedView;

        View frame = inflater.inflate(R.layout.fragment_month, container, false);

        RecyclerView recyclerView = frame == null ? null : (RecyclerView) frame.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(frame == null ? null : frame.getContext());
        if(recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
        }

        if(recyclerView != null) {
            recyclerView.setAdapter(MonthFragment.monthAdapter);
        }

        cachedView = frame;
        return frame;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only this fragment's map is cleared; the static cachedView and adapter remain for reuse.
        this.cache.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();
        final SelectionState selection = AppState.getInstance().monthSelection;
        // Both fields at -1 means nothing saved; after onPause stored position 12, say, this jump
        // to the selected date is skipped.
        if(selection.position == -1 && selection.secondaryPosition == -1) {
            monthAdapter.scrollToToday();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        RecyclerView recyclerView = monthAdapter.recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView == null ? null : recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager)layoutManager : null;
        if(linearLayoutManager != null) {
            AppState.getInstance().monthSelection.position = linearLayoutManager.findFirstVisibleItemPosition();
        } else {
            // With no LinearLayoutManager there is no position to keep, so the saved selection is
            // cleared.
            AppState.getInstance().monthSelection.reset();
        }

    }

    public MonthFragment() {
        super();
        this.cache = new LinkedHashMap();
    }
}
