/*
 * Holds the suspended state of SignInHandler.signIn, keeping the handler, the Token and the
 * rememberMe flag between suspensions; invokeSuspend saves the resumed value, sets the sign bit of
 * label and calls signIn again with this object, with null or false for its other arguments.
 */
package app.auth2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.models.Token;

public final class SignInContinuation extends ContinuationImpl {
    public SignInHandler handler;
    public Token token;
    public boolean rememberMe;
    public Object result;
    public int label;
    public final SignInHandler signInHandler;

    public SignInContinuation(SignInHandler signInHandler, Continuation completion) {
        super(completion);
        this.signInHandler = signInHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.signInHandler.signIn(null, null, null, this, false);
    }
}
