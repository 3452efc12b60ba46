/*
 * Queues events with their subscriptions and dispatches them on the thread of the given looper.
 * enqueue adds a pending post under this object's lock and sends a message only when no drain is
 * active. handleMessage then empties the queue, passing each post to the dispatcher. The
 * handlerActive flag lets at most one drain message be in flight, and a drain that runs past its
 * time budget sends a new message and gives the looper back.
 */
package app.events;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBusException;

public final class HandlerPoster extends Handler {

    public final PendingPostQueue queue;
    public final int maxMillisInHandler;
    public final EventDispatcher dispatcher;
    /**
     * True from the moment a drain message is sent until a drain finds the queue empty or ends
     * without rescheduling.
     */
    public boolean handlerActive;

    public HandlerPoster(EventDispatcher eventbus, Looper looper) {
        super(looper);
        this.dispatcher = eventbus;
        // Milliseconds of dispatching allowed in one message before the drain yields the looper.
        maxMillisInHandler = 10;
        queue = new PendingPostQueue();
    }

    public final void enqueue(Object event, Subscription subscription) {
        PendingPost pendingPost = PendingPost.obtain(event, subscription);
        synchronized (this) {
            queue.enqueue(pendingPost);
            if (!handlerActive) {
                handlerActive = true;
                // Only the first post after an idle period sends a message; later posts are picked
                // up by the drain already scheduled.
                if (!sendMessage(obtainMessage())) {
                    throw new EventBusException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        boolean rescheduled = false;
        try {
            long started = SystemClock.uptimeMillis();
            while (true) {
                PendingPost pendingPost = queue.pollHead();
                // An empty unlocked poll is checked again under the lock, which enqueue also
                // holds, before the drain is marked inactive.
                if (pendingPost == null) {
                    synchronized (this) {
                        // Check again, this time in synchronized
                        pendingPost = queue.pollHead();
                        if (pendingPost == null) {
                            handlerActive = false;
                            return;
                        }
                    }
                }
                dispatcher.dispatch(pendingPost);
                long timeInMethod = SystemClock.uptimeMillis() - started;
                // Give the looper back after the time budget and continue in a new message
                if (timeInMethod >= maxMillisInHandler) {
                    if (!sendMessage(obtainMessage())) {
                        throw new EventBusException("Could not send handler message");
                    }
                    rescheduled = true;
                    return;
                }
            }
        } finally {
            // Runs on every exit, including a dispatch exception, and leaves the flag set only
            // when a follow-up message was sent.
            handlerActive = rescheduled;
        }
    }
}
