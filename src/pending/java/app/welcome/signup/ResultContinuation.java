package app.welcome.signup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.ui.conversationpicker.PickerFilterCollector;

import kotlin.coroutines.Continuation;

/**
 * Holds suspension state for PickerFilterCollector.emit, which is re-entered with this frame.
 */
public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PickerFilterCollector collector;

    public ResultContinuation(PickerFilterCollector pickerFilterCollector, Continuation continuation) {
        super(continuation);
        this.collector = pickerFilterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, then re-enters emit with a null
        // value.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
