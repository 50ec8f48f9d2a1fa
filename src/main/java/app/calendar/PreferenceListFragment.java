/*
 * Inflates the preferences XML resource in onCreate(), optionally narrowed to a nested screen
 * named in the arguments. onCreateView() builds a themed layout holding a RecyclerView with a
 * divider decoration, and onViewCreated() attaches an adapter for the screen. The
 * PreferenceManager is the shared state: onCreate() creates it, onStart() and onStop() register
 * and clear this fragment as its listener, and saving and restoring state go through its current
 * screen. onDestroyView() cancels pending handler work, detaches the screen and drops the list.
 */
package app.calendar;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.preference.Preference;
import android.support.v7.preference.DialogPreference;
import android.support.v7.preference.PreferenceBindHandler;
import android.support.v7.preference.PreferenceDividerDecoration;
import android.support.v7.preference.PreferenceGroup;
import android.support.v7.preference.PreferenceGroupAdapter;
import android.support.v7.preference.PreferenceListFocusRunnable;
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
    /**
     * Bundle key under which the screen's hierarchy state is saved and restored.
     */
    private static final String PREFERENCES_TAG = "android:preferences";

    public PreferenceManager preferenceManager;
    public RecyclerView recyclerView;
    /**
     * Set once onCreate() installs a screen. It decides whether onViewCreated() binds the screen
     * and whether onDestroyView() detaches it.
     */
    public boolean hasScreen;
    /**
     * Until this is true, onCreate() queues no bind message and leaves binding to onViewCreated().
     */
    public boolean initDone;
    public ContextThemeWrapper themedContext;
    public final LinkedHashMap entries;
    /**
     * Default layout. onCreateView() replaces it with the style's android:layout when one is
     * given.
     */
    public int layoutResId;
    /**
     * Its divider, height and last-item flag are filled from styled attributes in onCreateView().
     */
    public final PreferenceDividerDecoration itemDecoration;
    /**
     * Both the handler and the runnable are built around this fragment. onDestroyView() cancels
     * message 1 and the runnable before the list is dropped.
     */
    public final PreferenceBindHandler handler;
    public final PreferenceListFocusRunnable requestFocusRunnable;

    public PreferenceListFragment() {
        super();
        layoutResId = air.EtCal.R.layout.preference_list_fragment;
        itemDecoration = new PreferenceDividerDecoration(this);
        handler = new PreferenceBindHandler(this);
        requestFocusRunnable = new PreferenceListFocusRunnable(this);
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
                PreferenceGroup screen = preferenceManager.getPreferenceScreen();
                if (screen != null) {
                    screen.restoreHierarchyState(container);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TypedValue outValue = new TypedValue();
        // preferenceTheme must name a style resource. A resource id of 0 means the theme lacks it,
        // and creation fails.
        getContext().getTheme().resolveAttribute(air.EtCal.R.attr.preferenceTheme, outValue, true);
        int theme = outValue.resourceId;
        if (theme == 0) {
            throw new IllegalStateException("Must specify preferenceTheme in theme");
        }
        // themedContext is used both to inflate the XML here and to read the fragment style in
        // onCreateView().
        ContextThemeWrapper styledContext = themedContext = new ContextThemeWrapper(getContext(), theme);
        preferenceManager = new PreferenceManager(styledContext);
        preferenceManager.setOnNavigateToScreenListener(this);
        Bundle bundle = getArguments();
        String root;
        if (bundle != null) {
            // A string under this key selects a nested PreferenceScreen to show in place of the
            // root.
            root = bundle.getString("android.support.v7.preference.PreferenceFragmentCompat.PREFERENCE_ROOT");
        } else {
            root = null;
        }
        PreferenceManager manager = this.preferenceManager;
        if (manager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        PreferenceScreen inflatedScreen = manager.inflateFromResource(this.themedContext, air.EtCal.R.xml.preferences, null);
        Preference preferenceScreen = inflatedScreen;
        if (root != null) {
            preferenceScreen = inflatedScreen.findPreference(root);
            // instanceof is also false when findPreference() returns null, so a key that is not
            // found throws the same error.
            if (!(preferenceScreen instanceof PreferenceScreen)) {
                throw new IllegalArgumentException("Preference object with key " + root + " is not a PreferenceScreen");
            }
        }
        PreferenceScreen screen = (PreferenceScreen) preferenceScreen;
        PreferenceGroup oldScreen = manager.getPreferenceScreen();
        // Nothing happens when the same screen is set again. Otherwise the previous screen gets
        // onDetached() before it is replaced.
        if (screen != oldScreen) {
            if (oldScreen != null) {
                oldScreen.onDetached();
            }
            manager.setPreferences(screen);
            if (screen != null) {
                hasScreen = true;
                // Ask the handler to bind the new screen once the fragment is ready
                if (this.initDone && !handler.hasMessages(1)) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No AttributeSet is passed, so values come only from the preferenceFragmentCompatStyle
        // theme style. The defaults are the current layout, no divider, -1 for height and true for
        // the last-item flag.
        TypedArray styledAttributes = themedContext
                .obtainStyledAttributes(
                        null,
                        air.EtCal.R.styleable.PreferenceFragmentCompat,
                        air.EtCal.R.attr.preferenceFragmentCompatStyle,
                        0);
        layoutResId = styledAttributes.getResourceId(air.EtCal.R.styleable.PreferenceFragmentCompat_android_layout, layoutResId);
        Drawable divider = styledAttributes.getDrawable(air.EtCal.R.styleable.PreferenceFragmentCompat_android_divider);
        int dividerHeight = styledAttributes.getDimensionPixelSize(air.EtCal.R.styleable.PreferenceFragmentCompat_android_dividerHeight, -1);
        boolean allowDividerAfterLastItem = styledAttributes.getBoolean(air.EtCal.R.styleable.PreferenceFragmentCompat_allowDividerAfterLastItem, true);
        styledAttributes.recycle();
        TypedValue outValue = new TypedValue();
        getContext().getTheme().resolveAttribute(air.EtCal.R.attr.preferenceTheme, outValue, true);
        int theme = outValue.resourceId;
        // The inflater is cloned with the preference theme, so the layout and list pick up its
        // styles.
        LayoutInflater cloneInflater = inflater.cloneInContext(new ContextThemeWrapper(inflater.getContext(), theme));
        View rootView = cloneInflater.inflate(layoutResId, container, false);
        View listContainer = rootView.findViewById(android.R.id.list_container);
        // The layout must contain a ViewGroup with id list_container. The RecyclerView is inflated
        // against it and later added as its child.
        if (!(listContainer instanceof ViewGroup)) {
            throw new RuntimeException("Content has view with id attribute 'android.R.id.list_container' that is not a ViewGroup class");
        }
        ViewGroup viewGroup = (ViewGroup) listContainer;
        RecyclerView listView = (RecyclerView) cloneInflater.inflate(air.EtCal.R.layout.preference_recyclerview, viewGroup, false);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAccessibilityDelegateCompat(new PreferenceRecyclerViewAccessibilityDelegate(listView));
        recyclerView = listView;
        PreferenceDividerDecoration decoration = itemDecoration;
        listView.addItemDecoration(decoration);
        if (divider != null) {
            // The height comes from the drawable's intrinsic height, or 0 with no divider. An
            // explicit dividerHeight attribute below overrides it.
            decoration.dividerHeight = divider.getIntrinsicHeight();
        } else {
            decoration.dividerHeight = 0;
        }
        decoration.divider = divider;
        PreferenceListFragment owner = decoration.fragment;
        RecyclerView decoratedList = owner.recyclerView;
        // Invalidate the item decorations if any are attached
        if (decoratedList.getItemDecorationCount() != 0) {
            RecyclerView.LayoutManager layoutManager = decoratedList.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.assertNotInLayoutOrScroll("Cannot invalidate item decorations during a scroll or layout");
            }
            decoratedList.invalidateItemDecorations();
            decoratedList.requestLayout();
        }
        // -1 means the style gave no height, so the drawable's height stays. Otherwise the given
        // pixel size replaces it and the decorations are invalidated again.
        if (dividerHeight != -1) {
            decoration.dividerHeight = dividerHeight;
            RecyclerView decoratedView = owner.recyclerView;
            if (decoratedView.getItemDecorationCount() != 0) {
                RecyclerView.LayoutManager layoutManager = decoratedView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.assertNotInLayoutOrScroll("Cannot invalidate item decorations during a scroll or layout");
                }
                decoratedView.invalidateItemDecorations();
                decoratedView.requestLayout();
            }
        }
        decoration.allowDividerAfterLastItem = allowDividerAfterLastItem;
        // recyclerView is the same list as listView here.
        viewGroup.addView(recyclerView);
        // This is removed again in onDestroyView(), so it never runs after the list is dropped.
        this.handler.post(this.requestFocusRunnable);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // The runnable and message 1 are removed first, so neither can reach recyclerView after it
        // is set to null below.
        handler.removeCallbacks(requestFocusRunnable);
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
        PreferenceGroup screen = preferenceManager.getPreferenceScreen();
        if (screen != null) {
            Bundle container = new Bundle();
            screen.saveHierarchyState(container);
            bundle.putBundle(PREFERENCES_TAG, container);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        PreferenceManager manager = preferenceManager;
        // The manager holds this fragment as listener only from onStart() until onStop() clears it.
        manager.setOnPreferenceTreeClickListener(this);
        manager.setOnDisplayPreferenceDialogListener(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        PreferenceManager preferenceManager = this.preferenceManager;
        // Clearing both listeners stops the manager from calling back into a stopped fragment.
        preferenceManager.setOnPreferenceTreeClickListener(null);
        preferenceManager.setOnDisplayPreferenceDialogListener(null);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (hasScreen) {
            PreferenceScreen preferenceScreen = preferenceManager.getPreferenceScreen();
            if (preferenceScreen != null) {
                // A new PreferenceGroupAdapter is built each time the view is created, and the
                // screen is then told it is attached.
                recyclerView.setAdapter(new PreferenceGroupAdapter(preferenceScreen));
                preferenceScreen.onAttached();
            }
        }
        // This is set after binding, so a screen set later in onCreate() is bound through message 1.
        initDone = true;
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
        // Returns null before onCreate() has created the manager. Otherwise the manager looks the
        // key up in its preference screen.
        return preferenceManager == null ? null : preferenceManager.findPreference(key);
    }
}
