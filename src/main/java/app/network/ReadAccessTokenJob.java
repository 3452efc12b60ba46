/*
 * Coroutine body that AuthInterceptor runs with runBlocking to get a region value from the issuer
 * of a token's access token. It never suspends, so invokeSuspend returns the issuer directly on
 * its first resumption.
 */
package app.network;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.Token;

public final class ReadAccessTokenJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final AuthInterceptor owner;

    public final Token token;

    public ReadAccessTokenJob(AuthInterceptor owner, Token token, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Each new continuation gets a fresh instance bound to the same interceptor and token.
        return new ReadAccessTokenJob(this.owner, token, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReadAccessTokenJob) this.create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        // A null token passes null to getIssuer rather than skipping the call.
        return owner.jwtTokenHelper.getIssuer(token != null ? token.getAccessToken() : null);
    }
}
