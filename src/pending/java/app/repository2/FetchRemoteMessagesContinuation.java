package app.repository2;

import java.util.List;

import app.data.EventType;

// Suspend state of MessageRepositoryImpl.fetchRemoteMessages.
public final class FetchRemoteMessagesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object argument;
    public Object result;
    public EventType conversation;
    public MessageRepositoryImpl service;
    public List items;
    public int state;
    public final MessageRepositoryImpl owner;

    public FetchRemoteMessagesContinuation(MessageRepositoryImpl owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // The outcome goes to argument, not result.
        this.argument = outcome;
        this.state |= Integer.MIN_VALUE;
        Object value = owner.fetchRemoteMessages(null, this);
        // The suspended marker goes back unwrapped. Only a finished value is wrapped in Result for
        // the caller.
        if (value == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(value);
    }
}
