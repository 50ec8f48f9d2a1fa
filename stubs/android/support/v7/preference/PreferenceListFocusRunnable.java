// Stands in for preference-v7's package-private anonymous PreferenceFragmentCompat$2, the Runnable
// that app.calendar.PreferenceListFragment (a copy of PreferenceFragmentCompat) posts after
// creating its list: it tells the list that it can take focus.
package android.support.v7.preference;

import app.calendar.PreferenceListFragment;

public final class PreferenceListFocusRunnable implements Runnable {
    public final PreferenceListFragment fragment;

    public PreferenceListFocusRunnable(PreferenceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.recyclerView.focusableViewAvailable(fragment.recyclerView);
    }
}
