package app.repository2;

import java.util.Collection;
import java.util.Date;

import nz.co.dravonia.app.infrastructure.models.Participant;

// Suspend state of ConversationRepositoryImpl.refreshConversationParticipants.
public final class RefreshConversationParticipantsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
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

    public RefreshConversationParticipantsContinuation(ConversationRepositoryImpl repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // The outcome is stored in result. Argument, argument2 and the other fields keep whatever
        // they held.
        this.result = outcome;
        this.state |= Integer.MIN_VALUE;
        Object value = repository.refreshConversationParticipants(null, this);
        // The suspended marker passes through unwrapped. A finished value is wrapped in Result
        // before it is returned.
        if (value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(value);
    }
}
