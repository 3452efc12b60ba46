/*
 * Carries the suspension state of endOngoingCalls: label records where it stopped, and result
 * takes the value it is resumed with.
 */
package app.conversation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of VideoCallRepository.endOngoingCalls. */
public final class EndOngoingCallsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final VideoCallRepository repository;

    public EndOngoingCallsContinuation(VideoCallRepository videoCallRepository, Continuation continuation) {
        super(continuation);
        this.repository = videoCallRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so under the Kotlin coroutine convention
        // endOngoingCalls reuses this object; whatever it returns, the suspended marker included,
        // goes up unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.repository.endOngoingCalls(this);
    }
}
