package app.events;

import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;

/**
 * Delivers queued posts to their subscribers and reports delivery failures to its logger.
 */
public final class EventDispatcher {
    public final EventLogger logger;

    public EventDispatcher(EventLogger logger) {
        this.logger = logger;
    }

    /**
     * Releases the post and calls the subscriber method with the event, unless the subscription
     * was deactivated meanwhile.
     */
    final void dispatch(PendingPost pendingPost) {
        Object event = pendingPost.event;
        Subscription subscription = pendingPost.subscription;
        PendingPost.release(pendingPost);
        if (subscription.active) {
            try {
                subscription.method.invoke(subscription.subscriber, event);
            } catch (InvocationTargetException e) {
                logger.log(Level.SEVERE, "Could not dispatch event: " + event.getClass() + " to subscribing class " + subscription.subscriber.getClass(), e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Unexpected exception", e);
            }
        }
    }
}
