/*
 * Holds the suspended state of MessageStore.saveMessage: the saved repository and request, the
 * last result and a label. j stores the result, sets the sign bit of label and re-enters
 * saveMessage with this object.
 */
package app.database;

import app.data.MessageWithStatus;

public final class ConversationContinuation extends ub.c_2 {
    public MessageStore repository;
    public MessageWithStatus request;
    public Object result;
    public int label;
    public final MessageStore owner;

    public ConversationContinuation(MessageStore messageStore, sb.e_2 continuation) {
        super(continuation);
        this.owner = messageStore;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MessageStore.saveMessage(this.owner, null, this);
    }
}
