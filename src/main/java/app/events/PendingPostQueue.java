package app.events;

/**
 * First-in first-out queue of pending posts, linked through PendingPost.next.
 */
final class PendingPostQueue {
    private PendingPost head;
    private PendingPost tail;

    /**
     * Appends at the tail and wakes threads waiting in takeHead. A head with no tail means the
     * links are inconsistent, so it throws.
     */
    synchronized void enqueue(PendingPost pendingPost) {
        if (tail != null) {
            tail.next = pendingPost;
            tail = pendingPost;
        } else if (head == null) {
            head = tail = pendingPost;
        } else {
            throw new IllegalStateException("Head present, but no tail");
        }
        notifyAll();
    }

    synchronized PendingPost pollHead() {
        PendingPost pendingPost = head;
        if (head != null) {
            head = head.next;
            if (head == null) {
                tail = null;
            }
        }
        return pendingPost;
    }

    /** Waits up to one second for a post when the queue is empty; may still return null. */
    synchronized PendingPost takeHead() throws InterruptedException {
        if (head == null) {
            wait(1000);
        }
        return pollHead();
    }
}
