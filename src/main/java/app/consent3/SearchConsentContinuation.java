/*
 * A Kotlin suspension frame for ConsentSearchViewModel.searchConsentForms. On resume it stores the
 * result, flags the label, and re-enters that method with itself as the continuation.
 */
package app.consent3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SearchConsentContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConsentSearchViewModel owner;
    public ConsentSearchViewModel pendingOwner;

    public SearchConsentContinuation(ConsentSearchViewModel consentSearchViewModel, Continuation completion) {
        super(completion);
        owner = consentSearchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as resumed from this frame.
        label = label | Integer.MIN_VALUE;
        // Passing this frame lets searchConsentForms see the flagged label and continue from the
        // state saved here.
        return owner.searchConsentForms(null, this);
    }
}
