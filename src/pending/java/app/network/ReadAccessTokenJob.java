package app.network;

import Mb.C_2;

import app.util4.R2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.Token;

/**
 * Coroutine body that reads the issuer of the given token's access token. AuthInterceptor uses the
 * result as its region fallback.
 */
public final class ReadAccessTokenJob extends ub.i_2 implements Function2 {

    public final AuthInterceptor owner;

    public final Token token;

    public ReadAccessTokenJob(AuthInterceptor owner, Token token, sb.e_2 continuation) {
        super(2, continuation);
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final sb.e_2 g(Object value, sb.e_2 continuation) {
        // Each run gets a fresh instance bound to its own continuation.
        return new ReadAccessTokenJob(this.owner, token, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReadAccessTokenJob) this.g((C_2) scope, (sb.e_2) continuation)).j(Unit.a);
    }

    @Override
    public final Object j(Object result) {
        tb.a_2 COROUTINE_SUSPENDED = tb.a_2.COROUTINE_SUSPENDED;
        R2_2.n(result);
        // A null token passes null to getIssuer.
        return owner.jwtTokenHelper.getIssuer(token != null ? token.getAccessToken() : null);
    }
}
