package app.calendar;

import android.content.Context;
import android.support.v4.app.Fragment;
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

public final class DayFragment extends Fragment {
    /**
     * Both are static, so every DayFragment shares one view and adapter. The cached view is
     * returned while it belongs to the inflater's activity; a new activity gets its own.
     */
    public static View cachedView;
    public static final DayViewAdapter adapter = new DayViewAdapter();
    public final LinkedHashMap cache;

    public DayFragment() {
        super();
        this.cache = new LinkedHashMap<>();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        SettingsHelper.checkParameterNotNull(inflater, "inflater");
        // Reuse the view created earlier
        View view = cachedView;
        if (view != null && view.getContext() == inflater.getContext()) {
            return view;
        }
        View root = inflater.inflate(air.EtCal.R.layout.fragment_day, container, false);
        Context context = null;
        RecyclerView list;
        if (root != null) {
            list = (RecyclerView) root.findViewById(air.EtCal.R.id.recycler_view_day_parent);
        } else {
            list = null;
        }
        // The context stays null when inflation produced no root.
        LinearLayoutManager layoutManager = new LinearLayoutManager(root != null ? root.getContext() : context);
        if (list != null) {
            list.setLayoutManager(layoutManager);
        }
        if (list != null) {
            list.setAdapter(adapter);
        }
        cachedView = root;
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.cache.clear();
    }

    @Override
    public final void onPause() {
        super.onPause();
        RecyclerView list = adapter.recycler;
        LinearLayoutManager manager = null;
        RecyclerView.LayoutManager layoutManager;
        if (list != null) {
            layoutManager = list.getLayoutManager();
        } else {
            layoutManager = null;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            manager = (LinearLayoutManager) layoutManager;
        }
        if (manager != null) {
            // Saves the first visible position to restore. Without a LinearLayoutManager, the saved
            // state is reset instead.
            AppState.getInstance().daySelection.position = manager.findFirstVisibleItemPosition();
        } else {
            AppState.getInstance().daySelection.reset();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        SelectionState state = AppState.getInstance().daySelection;
        // Scroll to today only when no scroll position was saved
        if (state.secondaryPosition == -1 && state.position == -1) {
            adapter.scrollToToday();
        }
    }
}
