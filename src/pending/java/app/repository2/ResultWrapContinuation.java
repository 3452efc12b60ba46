/*
 * Resume frame for ConsentFormRemoteSource.getConsentForms: on resume it calls getConsentForms
 * with null, false and itself, then wraps any finished value in a Result.
 */
package app.repository2;

import app.coroutine.CoroutineState;
import app.coroutines.internal.ContinuationImpl;
import app.result.Result;
import coroutine.context.Continuation;

public final class ResultWrapContinuation extends ContinuationImpl {
    public final ConsentFormRemoteSource owner;
    public Object result;
    public int label;

    public ResultWrapContinuation(ConsentFormRemoteSource consentFormRemoteSource, Continuation continuation) {
        super(continuation);
        this.owner = consentFormRemoteSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object consentForms = this.owner.getConsentForms(null, false, this);
        // A further suspension returns the marker unwrapped so the caller sees the call paused.
        if (consentForms == CoroutineState.COROUTINE_SUSPENDED) {
            return consentForms;
        }
        return new Result(consentForms);
    }
}
