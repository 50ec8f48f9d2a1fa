// Stands in for android.databinding.ViewDataBinding of the data-binding runtime (not served here),
// with the members the project calls: maps a layout's views by their
// tags, schedules and runs rebinds, and observes local fields.
package android.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import app.calendar.CompatDelegate;

import java.util.List;

public abstract class ViewDataBinding extends BaseObservable {
    /** Token for creating property listeners; passed back to updateRegistration. */
    public static final CompatDelegate CREATE_PROPERTY_LISTENER = new CompatDelegate();

    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    /** One listener per observed local field. */
    public final WeakPropertyListener[] localFieldObservers;
    private final View root;
    private boolean pendingRebind;
    private boolean executingBindings;

    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            // This runs the bindings whether or not the root is attached to a window, whereas the
            // library's runnable waits for the root to be reattached (API 19 and up) before it
            // executes.
            executePendingBindings();
        }
    };

    protected ViewDataBinding(View root, int localFieldCount) {
        this.root = root;
        this.localFieldObservers = new WeakPropertyListener[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /** Called when observed local field localFieldId reports a change; true asks for a rebind. */
    public abstract boolean onFieldChange(int localFieldId, int fieldId, BaseObservable sender);

    /** Schedules executeBindings on the main thread, once however often it is asked for. */
    public void requestRebind() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // This stub always posts to a main-looper Handler, while the library posts a Choreographer
        // frame callback on API 16 and up.
        UI_HANDLER.post(rebindRunnable);
    }

    /** Runs the pending bindings now; main thread only. */
    public void executePendingBindings() {
        if (executingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executingBindings = true;
        try {
            executeBindings();
        } finally {
            executingBindings = false;
        }
    }

    /** Observes observable as local field 0. */
    public final void updateRegistration(Object observable, CompatDelegate listenerCreator) {
        if (observable == null) {
            // A null observable returns here and leaves any earlier target observed, unlike the
            // library, which unregisters the field for null.
            return;
        }
        WeakPropertyListener listener = localFieldObservers[0];
        if (listener == null) {
            listener = new WeakPropertyListener(this, 0);
            localFieldObservers[0] = listener;
        }
        listener.setTarget(observable);
    }

    public static Object getFromList(List list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    /**
     * Maps the views under root into an array of numBindings: the root by its "layout/..._N" tag,
     * the others by their "binding_N" tags or, if given, by their ids in viewsWithIds.
     */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout")) {
                index = parseIndex(text, text.lastIndexOf('_') + 1);
            } else if (text.startsWith("binding_")) {
                index = parseIndex(text, "binding_".length());
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int child = 0; child < group.getChildCount(); child++) {
                mapBindings(group.getChildAt(child), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseIndex(String tag, int start) {
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
