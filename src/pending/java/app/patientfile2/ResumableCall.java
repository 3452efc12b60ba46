/*
 * A continuation frame used to resume a suspended emit on a TransformingCollector. It stores the
 * resumed result and its state label, and passes itself back into the collector.
 */
package app.patientfile2;

import app.flow.transform.TransformingCollector;

import coroutine.context.Continuation;

import app.coroutines.internal.ContinuationImpl;

public final class ResumableCall extends ContinuationImpl {
    public int label;
    public Object result;
    public final TransformingCollector collector;

    public ResumableCall(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.collector = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is stored before re-entry so that the collector can read it from this frame.
        this.result = obj;
        // sign bit marks the call as being resumed
        this.label |= 0x80000000;
        // Passes null as the value and this frame as the continuation; the collector uses the
        // frame's label and result to continue where it stopped.
        return this.collector.emit(null, this);
    }
}
