// Stands in for preference's package-private MultiSelectListPreference$SavedState$1, the
// Parcelable.Creator of ui.preference.StringSetSavedState (kind 1 is that variant of the
// merged creator class).
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import ui.preference.StringSetSavedState;

public final class SavedStateCreator implements Parcelable.Creator<StringSetSavedState> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public StringSetSavedState createFromParcel(Parcel source) {
        return new StringSetSavedState(source);
    }

    @Override
    public StringSetSavedState[] newArray(int size) {
        return new StringSetSavedState[size];
    }
}
