package app.patient;

import coroutine.context.e_2;

import app.coroutines.internal.c_2;

public final class LookupPatientContinuation extends c_2 {
    public CylaToViewModel lookupOwner;
    public Object resultValue;
    public int suspendState;
    public final CylaToViewModel lookupHost;

    public LookupPatientContinuation(CylaToViewModel cylaToViewModel, e_2 continuation) {
        super(continuation);
        this.lookupHost = cylaToViewModel;
    }

    @Override
    public final Object j(Object obj) {
        this.resultValue = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.suspendState |= Integer.MIN_VALUE;
        return this.lookupHost.lookupPatient(null, this);
    }
}
