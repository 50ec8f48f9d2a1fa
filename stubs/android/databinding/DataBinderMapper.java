// Stands in for android.databinding.DataBinderMapper of the data-binding runtime (not served here):
// creates the binding for a bound layout's root view(s).
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The binding for layoutId on view, or null. */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    /** The binding for several root views, or null. */
    public abstract ViewDataBinding getDataBinder(View[] views);

    public List collectDependencies() {
        return Collections.emptyList();
    }
}
