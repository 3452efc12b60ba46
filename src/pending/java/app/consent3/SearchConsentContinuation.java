package app.consent3;

import app.coroutines.internal.ContinuationFrame;

import coroutine.context.SuspendContinuation;

/**
 * Holds the suspension state for searchConsentForms. result and label are written before re-entry.
 */
public final class SearchConsentContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final ConsentSearchViewModel owner;
    public ConsentSearchViewModel pendingOwner;

    public SearchConsentContinuation(ConsentSearchViewModel consentSearchViewModel, SuspendContinuation completion) {
        super(completion);
        owner = consentSearchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as resumed from this frame.
        label = label | Integer.MIN_VALUE;
        // Resumes by calling searchConsentForms again with this frame. The first argument is null
        // on re-entry.
        return owner.searchConsentForms(null, this);
    }
}
