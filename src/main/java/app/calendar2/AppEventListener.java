/*
 * Callback that EventBus.post invokes synchronously with each posted event and its data.
 */
package app.calendar2;

public interface AppEventListener {
    void onEvent(AppEvent event, Object data);
}
