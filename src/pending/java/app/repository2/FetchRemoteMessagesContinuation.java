/*
 * Holds fetchRemoteMessages' state across suspensions; j records the resumed value, re-enters
 * fetchRemoteMessages on owner with this object and wraps a finished value in ob.f_2.
 */
package app.repository2;

import java.util.List;

import app.data.EventType;

// Suspend state of MessageRepositoryImpl.fetchRemoteMessages.
public final class FetchRemoteMessagesContinuation extends ub.c_2 {
    /**
     * argument, conversation, service and items are never assigned by this class; only owner is
     * set, in the constructor.
     */
    public Object argument;
    public Object result;
    public EventType conversation;
    public MessageRepositoryImpl service;
    public List items;
    public int state;
    public final MessageRepositoryImpl owner;

    public FetchRemoteMessagesContinuation(MessageRepositoryImpl owner, sb.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object outcome) {
        // The outcome goes to result, not argument.
        this.result = outcome;
        this.state |= Integer.MIN_VALUE;
        Object value = owner.fetchRemoteMessages(null, this);
        if (value == tb.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ob.f_2(value);
    }
}
