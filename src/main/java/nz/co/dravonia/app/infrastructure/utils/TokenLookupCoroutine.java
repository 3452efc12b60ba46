/*
 * Suspend body that parses the key string as JSON into a JwtToken using the outer parser's Gson
 * instance; key holds the JSON text itself.
 */
package nz.co.dravonia.app.infrastructure.utils;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TokenLookupCoroutine extends SuspendLambda implements Function1<Continuation<? super Object>, Object> {
    public final String key;
    public final JwtTokenParser outer;

    public TokenLookupCoroutine(JwtTokenParser jwtTokenParser, String str, Continuation continuation) {
        super(1, continuation);
        this.outer = jwtTokenParser;
        this.key = str;
    }

    public final Object invoke(Continuation<? super Object> obj) {
        // Each invoke builds a fresh instance bound to the given continuation and runs it at once,
        // so this object keeps no per-run state.
        return new TokenLookupCoroutine(this.outer, this.key, obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure; there is no suspension point, so the parsed
        // token is returned straight away.
        ResultKt.throwOnFailure(obj);
        return this.outer.gson.fromJson(this.key, JwtToken.class);
    }
}
