/*
 * Translates bottom-navigation selections into MainActivity.showFragment calls with a view key;
 * the activity given to the constructor receives every call, and every selection is accepted.
 */
package app.calendar;

import air.EtCal.R;
import air.etcal.MainActivity;

import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

/**
 * Bottom navigation listener that holds a reference to MainActivity.
 */
public final class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the tab's fragment. Returning true marks the item selected, so the
     * setSelectedItemId call in MainActivity.onCreate also shows the first tab.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.mnu_item_day) {
            activity.showFragment("day_view");
        } else if (id == R.id.mnu_item_list) {
            activity.showFragment("list_view");
        } else {
            // Every id other than the day and list items falls through here, so any unmatched item
            // shows month_view.
            activity.showFragment("month_view");
        }
        return true;
    }

}
