/*
 * Shows the settings screen: a toolbar with up navigation above a PreferenceListFragment placed in
 * R.id.container. Leaving through the up button first calls SettingsHelper.refreshSettings with
 * true, while EtCalApplication calls it with false at startup.
 */
package air.etcal;

import air.EtCal.R;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import android.support.v7.app.AppCompatActivity;

import calendar.settings.SettingsHelper;

import app.calendar.PreferenceListFragment;

import java.util.LinkedHashMap;
import android.support.v7.app.ActionBar;

public final class SettingsActivity extends AppCompatActivity {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		View toolbar = viewCache.get(R.id.toolbar);
		if (toolbar == null) {
			toolbar = findViewById(R.id.toolbar);
			if (toolbar != null) viewCache.put(R.id.toolbar, toolbar);
		}
		setSupportActionBar((Toolbar) toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = supportFragmentManager.beginTransaction();
		// replace the container's content with the settings fragment
		transaction.replace(R.id.container, new PreferenceListFragment(), null);
		transaction.commit();
	}

	@Override
	public final boolean onSupportNavigateUp() {
		// Runs before the superclass navigates up. Only the toolbar's up button reaches this path,
		// so other ways out skip the refresh.
		SettingsHelper.refreshSettings(this, true);
		return super.onSupportNavigateUp();
	}

	/**
	 * Holds views found by id. Missing views are not cached.
	 */
	public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
}
