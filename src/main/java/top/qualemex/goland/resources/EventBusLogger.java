/*
 * Wraps registration on the default EventBus with a per-class count of live subscribers. register2
 * and unregister2 update the static map and then forward to EventBus. assertSubscriberCount and
 * logSubscribers only read the map, to report subscribers that were never unregistered.
 */
package top.qualemex.goland.resources;

import com.badlogic.gdx.Gdx;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class EventBusLogger {
    // number of registered subscribers per subscriber class
    private static final Map subscriberCounts = new HashMap();

    /**
     * Sums the counts of every class and logs an error only when the total is above expected. A
     * total at or below expected passes silently.
     */
    public static void assertSubscriberCount(int expected) {
        int count = 0;
        Iterator iterator = subscriberCounts.values().iterator();

        while (iterator.hasNext()) {
            final Integer number = (Integer) iterator.next();
            count += number;
        }

        if (count > expected) {
            Gdx.app.error("EventBusLog", "assertSubscribeCount ERROR " + count + " != " + expected);
        }
    }

    public static void logSubscribers() {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = subscriberCounts.keySet().iterator();

        while (iterator.hasNext()) {
            final Class clazz = (Class) iterator.next();
            sb.append(clazz.getSimpleName());
            // Entries stay at 1 or more, because unregister2 removes a class once its count would
            // reach 0. So each class prints as Name:count.
            if ((Integer) subscriberCounts.get(clazz) > 0) {
                sb.append(":");
                sb.append(subscriberCounts.get(clazz));
            }

            sb.append(" ");
        }

        Gdx.app.log("EventBusLog", "LOGOUT " + sb);
    }

    public static void register2(Object subscriber) {
        Class clazz = subscriber.getClass();
        // The first registration of a class stores 1, and each later one adds 1 (for example 2
        // becomes 3).
        int value = subscriberCounts.containsKey(clazz) ? 1 + (Integer) subscriberCounts.get(clazz) : 1;

        subscriberCounts.put(clazz, value);
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister2(Object subscriber) {
        Class clazz = subscriber.getClass();
        // For a class never registered this yields 0, so the remove is a no-op. A count of 1 drops
        // to 0 and the entry is removed, so no zero or negative entries are kept.
        int value = subscriberCounts.containsKey(clazz) ? -1 + (Integer) subscriberCounts.get(clazz) : 0;

        if (value > 0) {
            subscriberCounts.put(clazz, value);
        } else {
            subscriberCounts.remove(clazz);
        }

        EventBus.getDefault().unregister(subscriber);
    }
}
