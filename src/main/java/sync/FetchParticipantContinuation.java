/*
 * Suspension frame for ParticipantRepository.fetchParticipant, which keeps a name slot and an
 * untyped slot beside the resume point.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchParticipantContinuation extends ContinuationImpl {
    public Object delegate;
    public Object result;
    public int state;
    public String name;
    public final ParticipantRepository outer;

    public FetchParticipantContinuation(ParticipantRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE keeps the low bits: state 2 becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        // Both real arguments are null, so the frame carries the state.
        return this.outer.fetchParticipant(null, null, this);
    }
}
