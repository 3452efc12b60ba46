/*
 * Resume hook for MessageRepositoryImpl.getMessageByConversation. resumeWith saves the result,
 * flags label, and re-enters that method with three null arguments and this object.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class GetMessageByConversationContinuation extends ContinuationImpl {

    public final MessageRepositoryImpl repository;

    /**
     * parent, conversationId and messageId are public and mutable, but this class never writes
     * them.
     */
    public MessageRepositoryImpl parent;
    public String conversationId;
    public String messageId;
    public Object result;
    public int label;

    public GetMessageByConversationContinuation(MessageRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The method's return value, suspended or not, is passed straight back.
        return this.repository.getMessageByConversation(null, null, null, this);
    }
}
