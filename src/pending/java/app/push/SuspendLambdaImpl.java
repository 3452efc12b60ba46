/*
 * When resumed, re-enters the provider's getToken with this object as its continuation. The
 * suspend marker is passed straight back, and a finished token is wrapped in Result.
 */
package app.push;

import app.coroutines.internal.ContinuationImpl;

import coroutine.context.Continuation;

import app.coroutine.CoroutineState;

import outcome.Result;

public final class SuspendLambdaImpl extends ContinuationImpl {
    public Object pendingResult;
    public final FirebasePushTokenProvider provider;
    public int labelState;

    public SuspendLambdaImpl(FirebasePushTokenProvider firebasePushTokenProvider, Continuation continuation) {
        super(continuation);
        this.provider = firebasePushTokenProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingResult = result;
        // Sets the sign bit of labelState before getToken runs with this object, keeping the lower
        // bits unchanged.
        this.labelState |= Integer.MIN_VALUE;
        Object token = this.provider.getToken(this);
        if (token == CoroutineState.COROUTINE_SUSPENDED) {
            return token;
        }
        return new Result(token);
    }
}
