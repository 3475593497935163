package event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/** Registers subscribers with the app's default event bus. */
public final class EventBusUtil {

    private EventBusUtil() {
    }

    public static void register(Object subscriber) {
        // The bus is asked first because registering the same subscriber twice throws.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            try {
                EventBus.getDefault().register(subscriber);
            } catch (EventBusException e) {
                // a subscriber without @Subscribe methods has nothing to receive
            }
        }
    }

    public static void unregister(Object subscriber) {
        // A subscriber that is not registered is skipped, so this may be called more than once.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
