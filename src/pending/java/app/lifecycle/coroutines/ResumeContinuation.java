/*
 * Continuation that stores the value it is resumed with, marks its label and calls the
 * TransformingCollector's emit again with itself as the continuation, returning whatever emit
 * returns.
 */
package app.lifecycle.coroutines;

import app.coroutines.internal.ContinuationImpl;
import app.flow.transform.TransformingCollector;

import coroutine.context.Continuation;

public final class ResumeContinuation extends ContinuationImpl {
    /** The state machine to be resumed. */
    public final TransformingCollector stateMachine;

    public ResumeContinuation(TransformingCollector stateMachine,
                              Continuation completion) {
        super(completion);
        this.stateMachine = stateMachine;
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting bit 31 makes label negative while keeping its low bits: 2 becomes 0x80000002.
        this.label |= (1 << 31);
        return stateMachine.emit(null, this);
    }

}
