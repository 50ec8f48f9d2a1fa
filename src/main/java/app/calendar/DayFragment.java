package app.calendar;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.calendar2.AppState;
import app.calendar2.CalendarScrollState;

import i0.b3;

import java.util.LinkedHashMap;

public final class DayFragment extends Fragment {
    /**
     * Both are static, so every DayFragment shares one view and adapter. After the first m(), the
     * cached view is returned and the container is ignored.
     */
    public static View cachedView;
    public static final DayParentAdapter adapter = new DayParentAdapter();
    public final LinkedHashMap cache;

    public DayFragment() {
        super();
        this.cache = new LinkedHashMap<>();
    }

    @Override
    public final View m(final LayoutInflater inflater, final ViewGroup container) {
        m0.a_2.g(inflater, "inflater");
        // Reuse the view created earlier
        View view = cachedView;
        if (view != null) {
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
    public final void n() {
        D = true;
        this.cache.clear();
    }

    @Override
    public final void q() {
        D = true;
        RecyclerView list = adapter.recyclerView;
        LinearLayoutManager manager = null;
        b3 layoutManager;
        if (list != null) {
            layoutManager = list.getLayoutManager();
        } else {
            layoutManager = null;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            manager = (LinearLayoutManager) layoutManager;
        }
        if (manager != null) {
            // Saves B0() as the position to restore. Without a LinearLayoutManager, the saved
            // state is reset instead.
            AppState.getInstance().dayScroll.position = manager.B0();
        } else {
            AppState.getInstance().dayScroll.reset();
        }
    }

    @Override
    public final void r() {
        D = true;
        DayParentAdapter dayAdapter = DayFragment.adapter;
        CalendarScrollState state = AppState.getInstance().dayScroll;
        // Scroll to today only when no scroll position was saved
        if (state.offset == -1 && state.position == -1) {
            dayAdapter.scrollToToday();
        }
    }
}
