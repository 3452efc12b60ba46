/*
 * Keeps refreshConversationParticipants' state across suspensions; j saves the resumed value in
 * result, re-enters the method on repository with this object, and wraps a finished value in
 * ob.f_2 while passing the suspended marker back as is.
 */
package app.repository2;

import java.util.Collection;
import java.util.Date;

import nz.co.dravonia.app.infrastructure.models.Participant;

// Suspend state of ConversationRepositoryImpl.refreshConversationParticipants.
public final class RefreshConversationParticipantsContinuation extends ub.c_2 {
    /**
     * Only repository is assigned by this class; the members, date, participant, text and other
     * fields stay at their defaults here.
     */
    public Object argument;
    public Object argument2;
    public final ConversationRepositoryImpl repository;
    public Collection members;
    public Date date;
    public Object result;
    public Object owner;
    public Object items;
    public Participant participant;
    public int state;
    public String name;
    public String text;

    public RefreshConversationParticipantsContinuation(ConversationRepositoryImpl repository, sb.e_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object j(Object outcome) {
        this.result = outcome;
        this.state |= Integer.MIN_VALUE;
        Object value = repository.refreshConversationParticipants(null, this);
        if (value == tb.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ob.f_2(value);
    }
}
