/*
 * Holds the suspended state of ConsentFormLoader.fetchOtherConsentForms, keeping the loader
 * reference across a suspension; invokeSuspend stores the resumed value, sets the sign bit of
 * label and calls fetchOtherConsentForms with this object to continue.
 */
package app.auth2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchOtherConsentFormsContinuation extends ContinuationImpl {
    public ConsentFormLoader loader;
    public Object result;
    public int label;
    public final ConsentFormLoader consentFormLoader;

    public FetchOtherConsentFormsContinuation(ConsentFormLoader consentFormLoader, Continuation completion) {
        super(completion);
        this.consentFormLoader = consentFormLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return consentFormLoader.fetchOtherConsentForms(this);
    }
}
