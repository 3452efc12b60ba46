/*
 * Suspension frame for PickerFilterCollector.receive. When resumed, it stores the incoming value
 * and calls receive again with itself, passing null as the first argument, so receive can pick up
 * its saved state from this frame.
 */
package app.welcome.signup;

import app.coroutines.internal.SuspendFrame;

import app.ui.conversationpicker.PickerFilterCollector;

import coroutine.context.Resumable;

public final class ResultContinuation extends SuspendFrame {
    /**
     * Holds the value delivered at the last resume.
     */
    public Object result;
    public int label;
    public final PickerFilterCollector collector;

    public ResultContinuation(PickerFilterCollector pickerFilterCollector, Resumable continuation) {
        super(continuation);
        this.collector = pickerFilterCollector;
    }

    @Override
    public final Object resumeStep(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps the lower bits, so the saved step number survives
        // the flag.
        this.label |= Integer.MIN_VALUE;
        return this.collector.receive(null, this);
    }
}
