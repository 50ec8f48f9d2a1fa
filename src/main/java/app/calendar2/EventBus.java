/*
 * Static publish-subscribe registry keyed by AppEvent: subscribe adds a listener to each named
 * event's list, unsubscribe removes it from every list, and post calls one event's listeners in
 * subscription order on the calling thread.
 */
package app.calendar2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Delivers events synchronously to the listeners subscribed to them. Used on the main thread.
 */
public final class EventBus {

    /** Maps an AppEvent to its ArrayList of AppEventListener. */
    public static final HashMap listeners = new HashMap();

    public static void subscribe(final AppEventListener listener, final AppEvent... events) {
        for (AppEvent event : events) {
            ArrayList list = (ArrayList) listeners.get(event);
            if (list == null) {
                list = new ArrayList();
                listeners.put(event, list);
            }
            // contains uses equals, so subscribing the same listener twice to one event still
            // gives one call per post.
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    public static void unsubscribe(final AppEventListener listener) {
        // Emptied lists stay in the map, and post then walks an empty copy.
        for (Object list : listeners.values()) {
            ((ArrayList) list).remove(listener);
        }
    }

    /** Listeners may unsubscribe while the event is delivered: a copy of the list is walked. */
    public static void post(final AppEvent event, final Object data) {
        ArrayList list = (ArrayList) listeners.get(event);
        if (list == null) {
            return;
        }
        for (Object listener : new ArrayList(list)) {
            ((AppEventListener) listener).onEvent(event, data);
        }
    }
}
