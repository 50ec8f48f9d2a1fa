// Stands in for the data-binding runtime's ViewDataBinding.WeakPropertyListener (with its
// WeakListener): it watches one observable (target) for a binding's
// local field and passes its changes to the binding.
package android.databinding;

import java.lang.ref.WeakReference;

public class WeakPropertyListener extends Observable.OnPropertyChangedCallback {
    private final WeakReference<ViewDataBinding> binding;
    private final int localFieldId;
    /** The observed object, or null. */
    public Object target;

    public WeakPropertyListener(ViewDataBinding binding, int localFieldId) {
        this.binding = new WeakReference<>(binding);
        this.localFieldId = localFieldId;
    }

    public void setTarget(Object target) {
        unregister();
        this.target = target;
        if (target != null) {
            ((Observable) target).addOnPropertyChangedCallback(this);
        }
    }

    /** Stops observing; returns whether an object was observed. */
    public boolean unregister() {
        Object target = this.target;
        this.target = null;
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
            unregister();
            return;
        }
        if (sender != target) {
            return;
        }
        if (owner.onFieldChange(localFieldId, fieldId, (BaseObservable) sender)) {
            owner.requestRebind();
        }
    }
}
