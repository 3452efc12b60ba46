/*
 * Keeps the state of a suspended getOngoingCallWithParticipant call and re-enters that method on
 * the constructing repository when resumed.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of CallRepositoryImpl.getOngoingCallWithParticipant.
 */
public final class GetOngoingCallWithParticipantContinuation extends ContinuationImpl {
    /**
     * Receives the value the call was resumed with, since this class has no separate result field.
     */
    public Object L$0;
    public int label;
    public final CallRepositoryImpl owner;
    public CallRepositoryImpl receiver;

    public GetOngoingCallWithParticipantContinuation(CallRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.L$0 = result;
        // The sign bit is set so the re-entered method sees a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getOngoingCallWithParticipant(this);
    }
}
