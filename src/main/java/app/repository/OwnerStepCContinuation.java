/*
 * Stores the step and the last result across a suspension of VideoCallStatusCollector emit, with
 * slots for a FlowCollector and a VideoCallModel, and enters emit again on resume.
 */
package app.repository;

import app.model2.VideoCallModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Suspend state of VideoCallStatusCollector.emit.
 */
public final class OwnerStepCContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public FlowCollector owner;
    public final VideoCallStatusCollector pager;
    public VideoCallModel pagingSource = null;

    public OwnerStepCContinuation(VideoCallStatusCollector collector, Continuation continuation) {
        super(continuation);
        this.pager = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the step in the low bits, so step 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // The collector is reached through pager; emit gets null for the value and this object as
        // its continuation.
        return this.pager.emit(null, this);
    }
}
