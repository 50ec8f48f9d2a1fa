// Stands in for android.databinding.ViewDataBinding of the data-binding runtime (not served here),
// with the members the project calls, under the names it calls them: maps a layout's views by their
// tags, schedules and runs rebinds, and observes local fields.
package android.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import app.calendar.CompatDelegate;

import java.util.List;

public abstract class ViewDataBinding extends a_2 {
    /** Token for creating property listeners; passed back to k(Object, CompatDelegate). */
    public static final CompatDelegate k = new CompatDelegate();

    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    /** One listener per observed local field. */
    public final q_2[] d;
    private final View root;
    private boolean pendingRebind;
    private boolean executingBindings;

    private final Runnable rebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            d();
        }
    };

    protected ViewDataBinding(View root, int localFieldCount) {
        this.root = root;
        this.d = new q_2[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /** Called when observed local field localFieldId reports a change; true asks for a rebind. */
    public abstract boolean j(int localFieldId, int fieldId, a_2 sender);

    /** Schedules executeBindings on the main thread, once however often it is asked for. */
    public void requestRebind() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        UI_HANDLER.post(rebindRunnable);
    }

    /** Runs the pending bindings now (executePendingBindings); main thread only. */
    public void d() {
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
    public final void k(Object observable, CompatDelegate listenerCreator) {
        if (observable == null) {
            return;
        }
        q_2 listener = d[0];
        if (listener == null) {
            listener = new q_2(this, 0);
            d[0] = listener;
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
    public static Object[] i(View root, int numBindings, SparseIntArray viewsWithIds) {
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
