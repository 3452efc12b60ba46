/*
 * Coroutine continuation that keeps the suspended state of CylaToViewModel.lookupPatient between
 * resumptions. On resume it stores the result value, flags itself, and calls lookupPatient again
 * with itself, so that function can continue from the state it saved in these fields.
 */
package app.patient;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LookupPatientContinuation extends ContinuationImpl {
    public CylaToViewModel lookupOwner;
    public Object resultValue;
    public int suspendState;
    public final CylaToViewModel lookupHost;

    public LookupPatientContinuation(CylaToViewModel cylaToViewModel, Continuation continuation) {
        super(continuation);
        this.lookupHost = cylaToViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.suspendState |= Integer.MIN_VALUE;
        return this.lookupHost.lookupPatient(null, this);
    }
}
