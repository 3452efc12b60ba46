package app.repository2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Syncs message statuses with the server.
 */
public interface ConversationSyncCallback {
    /**
     * Suspends until the message statuses are synced.
     */
    Object syncMessageStatuses(Continuation<? super Unit> continuation);
}
