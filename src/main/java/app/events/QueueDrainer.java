/*
 * Works as a task that empties its own pending-post queue through the dispatcher. It clears the
 * running flag on every exit so that a later run can be started.
 */
package app.events;

import java.util.logging.Level;

/* Dispatches queued posts on a background thread until the queue is empty */
public final class QueueDrainer implements Runnable {
    public volatile boolean running;
    public final PendingPostQueue queue;
    public final EventDispatcher dispatcher;
    public QueueDrainer(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        queue = new PendingPostQueue();
    }
    @Override
    public final void run() {
        try {
            while (true) {
                // A null from takeHead is checked again with pollHead under this object's lock
                // before the drain stops.
                PendingPost pendingPost = queue.takeHead();
                if (pendingPost == null) {
                    synchronized (this) {
                        pendingPost = queue.pollHead();
                        if (pendingPost == null) {
                            running = false;
                            return;
                        }
                    }
                }
                dispatcher.dispatch(pendingPost);
            }
        } catch (InterruptedException e) {
            // Interruption ends the drain after a warning; the finally block still clears running.
            dispatcher.logger.log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            running = false;
        }
    }
}
