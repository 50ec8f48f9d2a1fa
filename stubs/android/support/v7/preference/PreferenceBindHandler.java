// Stands in for preference-v7's package-private anonymous PreferenceFragmentCompat$1, the main-thread
// Handler of app.calendar.PreferenceListFragment (an inlined PreferenceFragmentCompat). Message 1
// (MSG_BIND_PREFERENCES) binds the fragment's current preference screen to its list, as
// PreferenceFragmentCompat.bindPreferences does. The int is the merged-class variant (2 here).
package android.support.v4.app;

import android.os.Handler;
import android.os.Message;
import android.support.v7.preference.PreferenceGroupAdapter;
import android.support.v7.preference.PreferenceScreen;

import app.calendar.PreferenceListFragment;

public final class k_2 extends Handler {
    public final int kind;
    public final PreferenceListFragment fragment;

    public k_2(int kind, PreferenceListFragment fragment) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            PreferenceScreen screen = fragment.preferenceManager.getPreferenceScreen();
            if (screen != null) {
                fragment.recyclerView.setAdapter(new PreferenceGroupAdapter(screen));
                screen.onAttached();
            }
        }
    }
}
