package app.calendar;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceGroup;
import android.support.v7.preference.PreferenceScreen;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import java.util.LinkedHashMap;

/**
 * Shows a preference screen in a RecyclerView styled by the theme's preferenceTheme. The screen is
 * bound to the list either in v() or by handler message 1, whichever runs once both the screen and
 * the list exist.
 */
public final class PreferenceListFragment extends Fragment implements c0.u_2, c0.s_2, c0.t_2, c0.d_2 {
    public static final int DEFAULT_INDEX = 0;
    private static final String PREFERENCES_TAG = "android:preferences";

    public c0.v_2 preferenceManager;
    public RecyclerView recyclerView;
    public boolean hasScreen;
    public boolean isResumed;
    public ContextThemeWrapper themedContext;
    public final LinkedHashMap entries;
    public int layoutResId;
    public final c0.o_2 itemDecoration;
    public final android.support.v4.app.k_2 handler;
    public final android.databinding.k_2 scrollRunnable;

    public PreferenceListFragment() {
        super();
        layoutResId = air.EtCal.R.layout.preference_list_fragment;
        itemDecoration = new c0.o_2(this);
        handler = new android.support.v4.app.k_2(2, this);
        scrollRunnable = new android.databinding.k_2(9, this);
        entries = new LinkedHashMap<>();
    }

    @Override
    public final void j(Bundle savedInstanceState) {
        D = true;
        // Restores preference state saved by s() under the same "android:preferences" key. It is
        // skipped when there is no saved bundle or no current screen.
        if (savedInstanceState != null) {
            Bundle container = savedInstanceState.getBundle(PREFERENCES_TAG);
            if (container != null) {
                PreferenceGroup p = preferenceManager.h;
                if (p != null) {
                    p.a(container);
                }
            }
        }
    }

    @Override
    public final void l(Bundle savedInstanceState) {
        super.l(savedInstanceState);
        TypedValue v = new TypedValue();
        c().getTheme().resolveAttribute(air.EtCal.R.attr.preferenceTheme, v, true);
        int theme = v.resourceId;
        // A resource id of 0 means the theme lacks preferenceTheme, and nothing below can be
        // styled without it.
        if (theme == 0) {
            throw new IllegalStateException("Must specify preferenceTheme in theme");
        }
        ContextThemeWrapper w = themedContext = new ContextThemeWrapper(c(), theme);
        preferenceManager = new c0.v_2(w);
        preferenceManager.k = this;
        Bundle bundle = this.g;
        String root;
        // The optional root key from the arguments selects a nested screen. With no arguments, or
        // no key, the whole inflated screen is used.
        if (bundle != null) {
            root = bundle.getString("android.support.v7.preference.PreferenceFragmentCompat.PREFERENCE_ROOT");
        } else {
            root = null;
        }
        c0.v_2 p0 = this.preferenceManager;
        if (p0 == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        PreferenceScreen inflatedScreen = p0.e(this.themedContext);
        Preference preferenceScreen = inflatedScreen;
        if (root != null) {
            preferenceScreen = inflatedScreen.x(root);
            if (!(preferenceScreen instanceof PreferenceScreen)) {
                throw new IllegalArgumentException("Preference object with key " + root + " is not a PreferenceScreen");
            }
        }
        PreferenceScreen p2 = (PreferenceScreen) preferenceScreen;
        c0.v_2 p1 = this.preferenceManager;
        PreferenceGroup oldScreen = p1.h;
        // Nothing happens when the same screen is set again. Otherwise the previous screen gets
        // l() before it is replaced.
        if (p2 != oldScreen) {
            if (oldScreen != null) {
                oldScreen.l();
            }
            p1.h = p2;
            if (p2 != null) {
                hasScreen = true;
                // Ask the handler to bind the new screen once the fragment is ready
                if (this.isResumed && !handler.hasMessages(1)) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }
        }
    }

    @Override
    public final View m(LayoutInflater inflater, ViewGroup container) {
        TypedArray styledAttributes = themedContext
                .obtainStyledAttributes(
                        null,
                        c0.y_2.g,
                        air.EtCal.R.attr.preferenceFragmentCompatStyle,
                        0);
        // Indices 0 to 3 are layout, divider, divider height (-1 when unset) and divider after
        // last item (default true). Every value is read before recycle().
        layoutResId = styledAttributes.getResourceId(0, layoutResId);
        Drawable divider = styledAttributes.getDrawable(1);
        int dimensionPixelSize = styledAttributes.getDimensionPixelSize(2, -1);
        boolean allowDividerAfterLastItem = styledAttributes.getBoolean(3, true);
        styledAttributes.recycle();
        TypedValue v = new TypedValue();
        c().getTheme().resolveAttribute(air.EtCal.R.attr.preferenceTheme, v, true);
        int theme = v.resourceId;
        // The inflater is cloned with preferenceTheme so the layout and list pick up preference
        // styles.
        LayoutInflater cloneInflater = inflater.cloneInContext(new ContextThemeWrapper(inflater.getContext(), theme));
        View rootView = cloneInflater.inflate(layoutResId, container, false);
        View listContainer = rootView.findViewById(android.R.id.list_container);
        // A custom layout must contain android.R.id.list_container as a ViewGroup, because the
        // list is added into it.
        if (!(listContainer instanceof ViewGroup)) {
            throw new RuntimeException("Content has view with id attribute 'android.R.id.list_container' that is not a ViewGroup class");
        }
        ViewGroup viewGroup = (ViewGroup) listContainer;
        RecyclerView rootViewR = (RecyclerView) cloneInflater.inflate(air.EtCal.R.layout.preference_recyclerview, viewGroup, false);
        rootViewR.setLayoutManager(new LinearLayoutManager(c()));
        rootViewR.setAccessibilityDelegateCompat(new c0.w_2(rootViewR));
        recyclerView = rootViewR;
        c0.o_2 p2 = itemDecoration;
        rootViewR.g(p2);
        // The divider height defaults to the drawable's intrinsic height, or 0 with no divider. An
        // explicit dimension below overrides it.
        if (divider != null) {
            p2.b = divider.getIntrinsicHeight();
        } else {
            p2.b = 0;
        }
        p2.a = divider;
        PreferenceListFragment p3 = p2.d;
        RecyclerView findRecyclerView = p3.recyclerView;
        // Invalidate the item decorations if any are attached
        if (findRecyclerView.o.size() != 0) {
            RecyclerView.LayoutManager layoutManager = findRecyclerView.n;
            if (layoutManager != null) {
                layoutManager.b("Cannot invalidate item decorations during a scroll or layout");
            }
            findRecyclerView.L();
            findRecyclerView.requestLayout();
        }
        if (dimensionPixelSize != -1) {
            p2.b = dimensionPixelSize;
            RecyclerView decoratedView = p3.recyclerView;
            if (decoratedView.o.size() != 0) {
                RecyclerView.LayoutManager layoutManager = decoratedView.n;
                if (layoutManager != null) {
                    layoutManager.b("Cannot invalidate item decorations during a scroll or layout");
                }
                decoratedView.L();
                decoratedView.requestLayout();
            }
        }
        p2.c = allowDividerAfterLastItem;
        viewGroup.addView(recyclerView);
        // This is removed again in n(), so it never runs after the list is dropped.
        this.handler.post(this.scrollRunnable);
        return rootView;
    }

    @Override
    public final void n() {
        // Both queued callbacks are cleared first, so neither touches recyclerView after it is set
        // to null below.
        handler.removeCallbacks(scrollRunnable);
        handler.removeMessages(1);
        if (hasScreen) {
            PreferenceGroup preferenceScreen = preferenceManager.h;
            if (preferenceScreen != null) {
                preferenceScreen.l();
            }
        }
        recyclerView = null;
        D = true;
        entries.clear();
    }

    @Override
    public final void s(Bundle bundle) {
        // Nothing is written without a screen, and j() then restores nothing.
        PreferenceGroup p = preferenceManager.h;
        if (p != null) {
            Bundle container = new Bundle();
            p.b(container);
            bundle.putBundle(PREFERENCES_TAG, container);
        }
    }

    @Override
    public final void t() {
        D = true;
        c0.v_2 p = preferenceManager;
        // The manager holds this fragment in i and j only from t() until u() clears them.
        p.i = this;
        p.j = this;
    }

    @Override
    public final void u() {
        D = true;
        c0.v_2 preferenceManager = this.preferenceManager;
        preferenceManager.i = null;
        preferenceManager.j = null;
    }

    @Override
    public final void v() {
        if (hasScreen) {
            PreferenceScreen preferenceScreen = preferenceManager.h;
            if (preferenceScreen != null) {
                recyclerView.setAdapter(new c0.q_2(preferenceScreen));
                preferenceScreen.h();
            }
        }
        // This is set after binding, so a screen set later in l() is bound through message 1.
        isResumed = true;
    }
}
