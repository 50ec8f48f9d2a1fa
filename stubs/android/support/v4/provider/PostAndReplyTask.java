// Stands in for support-compat's package-private anonymous SelfDestructiveThread$2, which holds
// the reply callback that ui.text.DispatchRunnable calls.
package font;

public final class CallbackWrapper {
    public final Callback callback;

    public CallbackWrapper(Callback callback) {
        this.callback = callback;
    }
}
