/*
 * Preference saved state that carries a set of strings through a Parcel. writeToParcel writes the
 * count and then the array, and the Parcel constructor reads them back in that order. The count
 * lets the constructor size the array before readStringArray fills it, so the two orders must stay
 * in step.
 */
package ui.preference;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import android.support.v14.preference.StringSetSavedStateCreator;

import android.support.v7.preference.Preference;

import java.util.Collections;
import java.util.HashSet;

public final class StringSetSavedState extends Preference.BaseSavedState {
	
	/**
	 * The creator builds instances from a Parcel for the system's state restore.
	 */
	public static final Parcelable.Creator<StringSetSavedState> CREATOR = new StringSetSavedStateCreator();
	
	public HashSet strings;
	
	public StringSetSavedState(Parcel source) {
		super(source);
		int size = source.readInt();
		this.strings = new HashSet();
		String[] array = new String[size];
		source.readStringArray(array);
		Collections.addAll(this.strings, array);
	}
	
	public final void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(strings.size());
		HashSet set = strings;
		String[] array = (String[]) set.toArray(new String[set.size()]);
		dest.writeStringArray(array);
	}
	
	/**
	 * Leaves strings null, so it must be assigned before writeToParcel calls strings.size().
	 */
	public StringSetSavedState(AbsSavedState superState) {
		super(superState);
	}
	
}
