// Stands in for preference-v7's package-private anonymous PreferenceFragmentCompat$2, the Runnable
// that app.calendar.PreferenceListFragment (an inlined PreferenceFragmentCompat) posts after
// creating its list: it tells the list that it can take focus. The int is the merged-class
// variant (9 here).
package android.databinding;

import app.calendar.PreferenceListFragment;

public final class k_2 implements Runnable {
    public final int kind;
    public final PreferenceListFragment fragment;

    public k_2(int kind, PreferenceListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.recyclerView.focusableViewAvailable(fragment.recyclerView);
    }
}
