/*
 * Mutable state for one posting thread: a list of queued events, two flags and the current
 * subscription.
 */
package app.events;

import java.util.ArrayList;

public final class PostingThreadState {
    public final ArrayList eventQueue = new ArrayList();
    public boolean isPosting;
    public boolean isMainThread;
    public Object subscription;
}
