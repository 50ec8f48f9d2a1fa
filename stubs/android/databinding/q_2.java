// Stands in for the data-binding runtime's ViewDataBinding.WeakPropertyListener (with its
// WeakListener), under the name the code calls it: it watches one observable (c) for a binding's
// local field and passes its changes to the binding.
package android.databinding;

import java.lang.ref.WeakReference;

public class q_2 extends Observable.OnPropertyChangedCallback {
    private final WeakReference<ViewDataBinding> binding;
    private final int localFieldId;
    /** The observed object, or null. */
    public Object c;

    public q_2(ViewDataBinding binding, int localFieldId) {
        this.binding = new WeakReference<>(binding);
        this.localFieldId = localFieldId;
    }

    public void setTarget(Object target) {
        a();
        c = target;
        if (target != null) {
            ((Observable) target).addOnPropertyChangedCallback(this);
        }
    }

    /** Stops observing; returns whether an object was observed. */
    public boolean a() {
        Object target = c;
        c = null;
        if (target == null) {
            return false;
        }
        ((Observable) target).removeOnPropertyChangedCallback(this);
        return true;
    }

    @Override
    public void onPropertyChanged(Observable sender, int fieldId) {
        ViewDataBinding owner = binding.get();
        if (owner == null) {
            a();
            return;
        }
        if (sender != c) {
            return;
        }
        if (owner.j(localFieldId, fieldId, (a_2) sender)) {
            owner.requestRebind();
        }
    }
}
