/*
 * Holds the suspended state of PinLoginPresenter.showFingerprintPrompt: result is the resume
 * value, label the step reached, presenterSpill the presenter kept across a suspension.
 */
package app.login;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class FingerprintPromptContinuation extends ContinuationImpl {
    public final PinLoginPresenter presenter;
    public PinLoginPresenter presenterSpill;
    public Object result;
    public int label;

    public FingerprintPromptContinuation(Continuation completion, PinLoginPresenter pinLoginPresenter) {
        super(completion);
        this.presenter = pinLoginPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters the prompt method with this object after flagging resumption.
        return this.presenter.showFingerprintPrompt(this);
    }
}
