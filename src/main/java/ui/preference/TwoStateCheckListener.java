/*
 * Copies a CompoundButton's checked state onto a two-state preference. The kind tag set by each
 * constructor picks the subclass cast used in onCheckedChanged: 0 for SwitchPreference, 1 for
 * CheckBoxPreference and 2 for SwitchPreferenceCompat.
 */
package ui.preference;

import android.support.v14.preference.SwitchPreference;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.SwitchPreferenceCompat;
import android.support.v7.preference.TwoStatePreference;
import android.widget.CompoundButton;

public final class TwoStateCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	public int kind;
	
	public final TwoStatePreference preference;
	
	public TwoStateCheckListener(SwitchPreference pref) {
		this(pref, 0);
	}
	
	public TwoStateCheckListener(CheckBoxPreference pref) {
		this(pref, 1);
	}
	
	public TwoStateCheckListener(SwitchPreferenceCompat pref) {
		this(pref, 2);
	}
	
	/**
	 * The kind passed here must match the runtime class of pref, or onCheckedChanged throws
	 * ClassCastException.
	 */
	public TwoStateCheckListener(TwoStatePreference pref, int kind) {
		this.kind = kind;
		this.preference = pref;
	}
	
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch(kind) {
			case 0:
			{
				((SwitchPreference) preference).setChecked(isChecked);
				return;
			}
			case 1:
			{
				((CheckBoxPreference) preference).setChecked(isChecked);
				return;
			}
			// Any kind other than 0 or 1 takes this branch and is treated as a
			// SwitchPreferenceCompat.
			default:
			{
				((SwitchPreferenceCompat) preference).setChecked(isChecked);
				return;
			}
		}
	}
	
}
