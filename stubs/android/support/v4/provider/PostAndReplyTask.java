// Stands in for support-compat's package-private anonymous SelfDestructiveThread$2, the task posted by
// SelfDestructiveThread.postAndReply, which holds the reply callback that ui.text.DispatchRunnable
// calls.
package android.support.v4.provider;

/**
 * Unlike the library's task, this holds only the reply: it is not a Runnable, and it never calls a
 * Callable or posts the reply.
 */
public final class PostAndReplyTask {
    public final SelfDestructiveThread.ReplyCallback reply;

    public PostAndReplyTask(SelfDestructiveThread.ReplyCallback reply) {
        this.reply = reply;
    }
}
