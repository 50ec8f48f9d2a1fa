// Stands in for support-compat's SelfDestructiveThread.ReplyCallback (its onReply is called
// onResult here), which ui.text.DispatchRunnable hands a result to.
package font;

public interface Callback {
    void onResult(Object result);
}
