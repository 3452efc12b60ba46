/*
 * Resume frame for ConsentFormRemoteSource.uploadConsentForm: on resume it stores the incoming
 * value, flags the label and calls uploadConsentForm with three nulls and itself. Any finished
 * value is wrapped in a Result. The repository and messageId fields are never set in this class.
 */
package app.repository2;

import app.coroutine.CoroutineState;
import app.coroutines.internal.ContinuationImpl;
import app.result.Result;
import coroutine.context.Continuation;

public final class MessageSendContinuation extends ContinuationImpl {
    public final ConsentFormRemoteSource owner;
    public ConsentFormRemoteSource repository;
    public Object result;
    public int label;
    public String messageId;

    public MessageSendContinuation(ConsentFormRemoteSource consentFormRemoteSource, Continuation continuation) {
        super(continuation);
        this.owner = consentFormRemoteSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object uploadConsentForm = this.owner.uploadConsentForm(null, null, null, this);
        // The suspension marker is passed up as is, so a second pause stays visible to the caller.
        if (uploadConsentForm == CoroutineState.COROUTINE_SUSPENDED) {
            return uploadConsentForm;
        }
        return new Result(uploadConsentForm);
    }
}
