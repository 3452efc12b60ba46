/*
 * Resume state for ConversationRepositoryImpl.syncExternalChat: conversationId and repository keep
 * values across a suspension, and invokeSuspend records the resumed value and re-enters the call
 * with this object.
 */
package app.repository2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SyncExternalChatContinuation extends ContinuationImpl {
    public final ConversationRepositoryImpl owner;
    public ConversationRepositoryImpl repository;
    public Object result;
    public int label;
    public String conversationId;

    public SyncExternalChatContinuation(ConversationRepositoryImpl conversationRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = conversationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so syncExternalChat reuses this object and its saved
        // fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncExternalChat(null, this);
    }
}
