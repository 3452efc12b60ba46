/*
 * Continuation used by PickerFilterCollector.emit. When resumed, it stores the result, sets the
 * sign bit of label, and calls emit again with itself so the suspended call can continue.
 */
package workspace;

import app.coroutines.internal.ContinuationStep;
import app.ui.conversationpicker.PickerFilterCollector;
import coroutine.context.ContinuationHandle;

public final class FlowCollectContinuation extends ContinuationStep {
    public Object result;
	public int label;
	public final PickerFilterCollector collector;

	public FlowCollectContinuation(PickerFilterCollector pickerFilterCollector, ContinuationHandle continuation) {
		super(continuation);
        this.collector = pickerFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
