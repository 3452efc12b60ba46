/*
 * Holds the suspended state of SignInHandler.completeLogin, keeping the handler and credentials
 * across a suspension; invokeSuspend saves the resumed value, sets the sign bit of label and calls
 * completeLogin again with this object.
 */
package app.auth2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CompleteLoginContinuation extends ContinuationImpl {
    public SignInHandler handler;
    public Object credentials;
    public Object result;
    public int label;
    public final SignInHandler signInHandler;

    public CompleteLoginContinuation(SignInHandler signInHandler, Continuation completion) {
        super(completion);
        this.signInHandler = signInHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return signInHandler.completeLogin(null, this);
    }
}
