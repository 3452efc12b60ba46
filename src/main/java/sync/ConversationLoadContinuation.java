/*
 * Resume frame that lets a suspended ParticipantFilter.emit continue from its stored label with
 * the result it was waiting for.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for ParticipantFilter.emit, with no saved locals.
 */
public final class ConversationLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ParticipantFilter this$0;

    public ConversationLoadContinuation(ParticipantFilter participantFilter, Continuation continuation) {
        super(continuation);
        this.this$0 = participantFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, by the usual Kotlin suspend convention, so emit can tell
        // this resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
