/*
 * Holds the suspended state of MediaPresenter.loadMedia. When resumed, it stores the result and
 * calls back into loadMedia with this continuation, passing false and 0.
 */
package app.media5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MediaLoadContinuation extends ContinuationImpl {
    public boolean savedFlag;
    public final MediaPresenter owner;
    public int label;
    public Object result;
    public MediaPresenter presenter;

    public MediaLoadContinuation(final MediaPresenter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower bits, so the step number already stored in label
        // survives the re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadMedia(false, 0, this);
    }
}
