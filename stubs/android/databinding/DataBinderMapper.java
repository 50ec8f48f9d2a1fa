// Stands in for android.databinding.DataBinderMapper of the data-binding runtime (not served here):
// creates the binding for a bound layout's root view(s), under the names the code calls.
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The binding for layoutId on view (getDataBinder), or null. */
    public abstract ViewDataBinding b(View view, int layoutId);

    /** The binding for several root views (getDataBinder), or null. */
    public abstract ViewDataBinding c(View[] views);

    public List collectDependencies() {
        return Collections.emptyList();
    }
}
