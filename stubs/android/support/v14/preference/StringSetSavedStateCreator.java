// Stands in for preference-v7's package-private MultiSelectListPreference$SavedState$1, the
// Parcelable.Creator of ui.preference.StringSetSavedState.
package android.support.v14.preference;

import android.os.Parcel;
import android.os.Parcelable;

import ui.preference.StringSetSavedState;

/**
 * Rebuilds StringSetSavedState from a Parcel through its Parcel constructor.
 */
public final class StringSetSavedStateCreator implements Parcelable.Creator<StringSetSavedState> {
    @Override
    public StringSetSavedState createFromParcel(Parcel source) {
        return new StringSetSavedState(source);
    }

    @Override
    public StringSetSavedState[] newArray(int size) {
        return new StringSetSavedState[size];
    }
}
