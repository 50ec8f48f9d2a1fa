package air.etcal;

import air.EtCal.R;

import android.os.Bundle;
import android.support.v4.app.c_2;
import android.support.v4.app.w_2;
import android.support.v7.widget.Toolbar;
import android.view.View;

import base.BaseActivity;

import calendar.settings.SettingsHelper;

import app.calendar.PreferenceListFragment;

import java.util.LinkedHashMap;

public final class SettingsActivity extends BaseActivity {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		// The toolbar lookup is cached in viewCache; a null result is not stored.
		View toolbar = viewCache.get(R.id.toolbar);
		if (toolbar == null) {
			toolbar = findViewById(R.id.toolbar);
			if (toolbar != null) viewCache.put(R.id.toolbar, toolbar);
		}
		setToolbar((Toolbar) toolbar);
		android.support.v4.media.a_2 actionBar = getActionBarCompat();
		if (actionBar != null) actionBar.m0(true);
		w_2 supportFragmentManager = this.fragments.getSupportFragmentManager();
		c_2 transaction = new c_2(supportFragmentManager);
		// replace the container's content with the settings fragment
		transaction.e(R.id.container, new PreferenceListFragment(), null, 2);
		transaction.d(false);
	}

	@Override
	public final boolean navigateUp() {
		// Settings are reloaded before leaving, so edits made here apply on return; application
		// startup makes the same call with false.
		SettingsHelper.refreshSettings(this, true);
		return super.navigateUp();
	}

	public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
}
