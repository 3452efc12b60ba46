package app.events;

import java.lang.reflect.Method;

/**
 * A subscriber object and the method that receives its events. It stops receiving once inactive.
 */
final class Subscription {
    final Object subscriber;
    final Method method;
    volatile boolean active;

    Subscription(Object subscriber, Method method) {
        this.subscriber = subscriber;
        this.method = method;
        this.active = true;
    }
}
