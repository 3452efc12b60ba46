/*
 * Resume frame for ConversationRepositoryImpl.refreshConversation: on resume it stores the
 * incoming value in payload, flags the label and calls the static method with null, false and
 * itself. The title, isGroup, conversation and sender fields are never set in this class.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;
import nz.co.dravonia.app.infrastructure.models.Conversation;

public final class ConversationCreateContinuation extends ContinuationImpl {
    public final ConversationRepositoryImpl owner;
    public Object payload;
    public Object result;
    public int label;
    public String title;
    public boolean isGroup;
    public Conversation conversation;
    public Object sender;

    public ConversationCreateContinuation(ConversationRepositoryImpl conversationRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = conversationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Here the resume value goes into payload; this class has no result field.
        this.payload = obj;
        this.label |= Integer.MIN_VALUE;
        return ConversationRepositoryImpl.refreshConversation(this.owner, null, false, this);
    }
}
