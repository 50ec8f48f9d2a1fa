// Stands in for preference-v7's package-private anonymous PreferenceFragmentCompat$1, the main-thread
// Handler of app.calendar.PreferenceListFragment (a copy of PreferenceFragmentCompat). Message 1
// (MSG_BIND_PREFERENCES) binds the fragment's current preference screen to its list, as
// PreferenceFragmentCompat.bindPreferences does.
package android.support.v7.preference;

import android.os.Handler;
import android.os.Message;

import app.calendar.PreferenceListFragment;

public final class PreferenceBindHandler extends Handler {
    public final PreferenceListFragment fragment;

    public PreferenceBindHandler(PreferenceListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            PreferenceScreen screen = fragment.preferenceManager.getPreferenceScreen();
            if (screen != null) {
                // This builds a PreferenceGroupAdapter directly, skipping the library's
                // overridable onCreateAdapter and the onBindPreferences hook it calls afterwards.
                fragment.recyclerView.setAdapter(new PreferenceGroupAdapter(screen));
                screen.onAttached();
            }
        }
    }
}
