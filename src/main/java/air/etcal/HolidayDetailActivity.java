/*
 * Shows one Holiday in a data-bound layout under a toolbar with up navigation. onCreate inflates
 * the layout and gets its binding. onStart then pushes the Holiday that EtCalApplication left in
 * the static pendingDetail into that binding and applies it at once.
 */
package air.etcal;

import air.EtCal.R;

import android.databinding.MergedDataBinderMapper;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import android.support.v7.app.AppCompatActivity;

import binding.HolidayDetailBinding;
import binding.HolidayDetailBindingImpl;

import app.calendar2.Holiday;

import java.util.LinkedHashMap;
import android.support.v4.app.AppLaunchChecker;
import android.support.v7.app.ActionBar;

public final class HolidayDetailActivity extends AppCompatActivity {
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLaunchChecker.onActivityCreate(this);
		setContentView(R.layout.activity_holiday_detail);
		// bind the views that were just inflated into the content frame
		ViewGroup content = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
		int childCount = content.getChildCount();
		MergedDataBinderMapper mapper = DataBindingUtil.mapper;
		ViewDataBinding binding;
		// A single root view is bound by its layout id, while several roots are passed together as
		// an array.
		if (childCount == 1) {
			binding = mapper.getDataBinder(content.getChildAt(childCount - 1), R.layout.activity_holiday_detail);
		} else {
			View[] views = new View[childCount];
			for (int i = 0; i < childCount; i++) {
				views[i] = content.getChildAt(i);
			}
			binding = mapper.getDataBinder(views);
		}
		mBinding = (HolidayDetailBinding) binding;
		View toolbar = viewCache.get(R.id.toolbar);
		if (toolbar == null) {
			toolbar = findViewById(R.id.toolbar);
			if (toolbar != null) viewCache.put(R.id.toolbar, toolbar);
		}
		setSupportActionBar((Toolbar) toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public final void onStart() {
		super.onStart();
		// pendingDetail is read but never cleared here, so each return to the foreground rebinds
		// the same Holiday. When it is null, the views keep whatever the layout shows.
		Holiday detail = pendingDetail;
		if (detail != null) {
			HolidayDetailBindingImpl bindingImpl = (HolidayDetailBindingImpl) mBinding;
			bindingImpl.detail = detail;
			// Dirty bit 1 is set while holding the binding's monitor. executePendingBindings below
			// then applies the change immediately instead of waiting for the next frame.
			synchronized (bindingImpl) {
				bindingImpl.dirtyFlags |= 1L;
			}
			// notify the bound property and schedule a rebind
			bindingImpl.notifyPropertyChanged(8);
			bindingImpl.requestRebind();
			mBinding.executePendingBindings();
		}
	}

	public static Holiday pendingDetail;

	public HolidayDetailBinding mBinding;

	/**
	 * Caches views found by id. A view that is not found is not stored, so later lookups search
	 * again.
	 */
	public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
}
