package app.calendar;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.preference.Preference;
import android.support.v7.preference.DialogPreference;
import android.support.v7.preference.PreferenceGroup;
import android.support.v7.preference.PreferenceGroupAdapter;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.preference.PreferenceRecyclerViewAccessibilityDelegate;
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
 * bound to the list in onViewCreated() or by handler message 1, whichever runs once both the screen and
 * the list exist.
 */
public final class PreferenceListFragment extends Fragment implements PreferenceManager.OnPreferenceTreeClickListener,
        PreferenceManager.OnDisplayPreferenceDialogListener, PreferenceManager.OnNavigateToScreenListener,
        DialogPreference.TargetFragment {
    public static final int DEFAULT_INDEX = 0;
    private static final String PREFERENCES_TAG = "android:preferences";

    public PreferenceManager preferenceManager;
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
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores state saved by onSaveInstanceState() under the same "android:preferences" key. It is
        // skipped when there is no saved bundle or no current screen.
        if (savedInstanceState != null) {
            Bundle container = savedInstanceState.getBundle(PREFERENCES_TAG);
            if (container != null) {
                PreferenceGroup p = preferenceManager.getPreferenceScreen();
                if (p != null) {
                    p.restoreHierarchyState(container);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypedValue v = new TypedValue();
        getContext().getTheme().resolveAttribute(air.EtCal.R.attr.preferenceTheme, v, true);
        int theme = v.resourceId;
        // A resource id of 0 means the theme lacks preferenceTheme, and nothing below can be
        // styled without it.
        if (theme == 0) {
            throw new IllegalStateException("Must specify preferenceTheme in theme");
        }
        ContextThemeWrapper w = themedContext = new ContextThemeWrapper(getContext(), theme);
        preferenceManager = new PreferenceManager(w);
        preferenceManager.setOnNavigateToScreenListener(this);
        Bundle bundle = getArguments();
        String root;
        // The optional root key from the arguments selects a nested screen. With no arguments, or
        // no key, the whole inflated screen is used.
        if (bundle != null) {
            root = bundle.getString("android.support.v7.preference.PreferenceFragmentCompat.PREFERENCE_ROOT");
        } else {
            root = null;
        }
        PreferenceManager p0 = this.preferenceManager;
        if (p0 == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        PreferenceScreen inflatedScreen = p0.inflateFromResource(this.themedContext, air.EtCal.R.xml.preferences, null);
        Preference preferenceScreen = inflatedScreen;
        if (root != null) {
            preferenceScreen = inflatedScreen.findPreference(root);
            if (!(preferenceScreen instanceof PreferenceScreen)) {
                throw new IllegalArgumentException("Preference object with key " + root + " is not a PreferenceScreen");
            }
        }
        PreferenceScreen p2 = (PreferenceScreen) preferenceScreen;
        PreferenceManager p1 = this.preferenceManager;
        PreferenceGroup oldScreen = p1.getPreferenceScreen();
        // Nothing happens when the same screen is set again. Otherwise the previous screen gets
        // onDetached() before it is replaced.
        if (p2 != oldScreen) {
            if (oldScreen != null) {
                oldScreen.onDetached();
            }
            p1.setPreferences(p2);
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
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TypedArray styledAttributes = themedContext
                .obtainStyledAttributes(
                        null,
                        air.EtCal.R.styleable.PreferenceFragmentCompat,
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
        getContext().getTheme().resolveAttribute(air.EtCal.R.attr.preferenceTheme, v, true);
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
        rootViewR.setLayoutManager(new LinearLayoutManager(getContext()));
        rootViewR.setAccessibilityDelegateCompat(new PreferenceRecyclerViewAccessibilityDelegate(rootViewR));
        recyclerView = rootViewR;
        c0.o_2 p2 = itemDecoration;
        rootViewR.addItemDecoration(p2);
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
        if (findRecyclerView.getItemDecorationCount() != 0) {
            RecyclerView.LayoutManager layoutManager = findRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.assertNotInLayoutOrScroll("Cannot invalidate item decorations during a scroll or layout");
            }
            findRecyclerView.invalidateItemDecorations();
            findRecyclerView.requestLayout();
        }
        if (dimensionPixelSize != -1) {
            p2.b = dimensionPixelSize;
            RecyclerView decoratedView = p3.recyclerView;
            if (decoratedView.getItemDecorationCount() != 0) {
                RecyclerView.LayoutManager layoutManager = decoratedView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.assertNotInLayoutOrScroll("Cannot invalidate item decorations during a scroll or layout");
                }
                decoratedView.invalidateItemDecorations();
                decoratedView.requestLayout();
            }
        }
        p2.c = allowDividerAfterLastItem;
        viewGroup.addView(recyclerView);
        // This is removed again in onDestroyView(), so it never runs after the list is dropped.
        this.handler.post(this.scrollRunnable);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Both queued callbacks are cleared first, so neither touches recyclerView after it is set
        // to null below.
        handler.removeCallbacks(scrollRunnable);
        handler.removeMessages(1);
        if (hasScreen) {
            PreferenceGroup preferenceScreen = preferenceManager.getPreferenceScreen();
            if (preferenceScreen != null) {
                preferenceScreen.onDetached();
            }
        }
        recyclerView = null;
        super.onDestroyView();
        entries.clear();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Nothing is written without a screen, and onActivityCreated() then restores nothing.
        PreferenceGroup p = preferenceManager.getPreferenceScreen();
        if (p != null) {
            Bundle container = new Bundle();
            p.saveHierarchyState(container);
            bundle.putBundle(PREFERENCES_TAG, container);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        PreferenceManager p = preferenceManager;
        // The manager holds this fragment as listener only from onStart() until onStop() clears it.
        p.setOnPreferenceTreeClickListener(this);
        p.setOnDisplayPreferenceDialogListener(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        PreferenceManager preferenceManager = this.preferenceManager;
        preferenceManager.setOnPreferenceTreeClickListener(null);
        preferenceManager.setOnDisplayPreferenceDialogListener(null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (hasScreen) {
            PreferenceScreen preferenceScreen = preferenceManager.getPreferenceScreen();
            if (preferenceScreen != null) {
                recyclerView.setAdapter(new PreferenceGroupAdapter(preferenceScreen));
                preferenceScreen.onAttached();
            }
        }
        // This is set after binding, so a screen set later in onCreate() is bound through message 1.
        isResumed = true;
    }

    /**
     * The listener methods the manager calls while this fragment is started. The screen holds only
     * switches, which toggle themselves, so a click is left to the preference, and no dialog or
     * nested screen is ever requested.
     */
    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        return false;
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
    }

    @Override
    public void onNavigateToScreen(PreferenceScreen preferenceScreen) {
    }

    @Override
    public Preference findPreference(CharSequence key) {
        return preferenceManager == null ? null : preferenceManager.findPreference(key);
    }
}
