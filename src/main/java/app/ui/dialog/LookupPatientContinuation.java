/*
 * Holds the suspended state of CylaToPresenter.lookupPatient; on resumption, invokeSuspend records
 * the result, sets the sign bit of label and calls lookupPatient again with this object as its
 * continuation.
 */
package app.ui.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved resumption state for CylaToPresenter.lookupPatient.
 */
public final class LookupPatientContinuation extends ContinuationImpl {
    public CylaToPresenter L$0;
    public int label;
    public Object result;
    public final CylaToPresenter this$0;

    public LookupPatientContinuation(CylaToPresenter cylaToPresenter, Continuation continuation) {
        super(continuation);
        this.this$0 = cylaToPresenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The flag is OR-ed in, so the lower bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.lookupPatient(null, this);
    }
}
