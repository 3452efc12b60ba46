/*
 * Holds the state of a suspended loadMessagePage call for MessageRepositoryImpl, with fields for a
 * MessageWithStatus, a Date and two other values.
 */
package app.repository2;

import java.util.Date;

import app.data.MessageWithStatus;

public final class ConversationSyncContinuation extends ub.c_2 {
    public Object cachedValue;
    public Object firstValue;
    public Object result;
    public Date date;
    public final MessageRepositoryImpl repository;
    public MessageWithStatus messageWithStatus;
    public int labelState;

    public ConversationSyncContinuation(MessageRepositoryImpl repository, sb.e_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object j(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        // loadMessagePage is static, so the repository is passed first, followed by two nulls and
        // this object.
        return MessageRepositoryImpl.loadMessagePage(this.repository, null, null, this);
    }
}
