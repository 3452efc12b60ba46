/*
 * Because the body never suspends, invoke and invokeSuspend both finish with Unit in a single
 * call. create makes a fresh copy for each run, holding the same Glide instance and the value
 * passed in.
 */
package app.security;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A single-step coroutine body that calls clearDiskCache() on the Glide object it was built with.
 */
public final class ClearCacheLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final com.bumptech.glide.Glide glideBuilder;

    /**
     * Holds the value given to create; invokeSuspend reads it back as a CoroutineScope.
     */
    public Object data;

    public ClearCacheLambda(com.bumptech.glide.Glide glideBuilder, Continuation continuation) {
        super(2, continuation);
        this.glideBuilder = glideBuilder;
    }
    // 重写
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ClearCacheLambda clearcachelambda = new ClearCacheLambda(glideBuilder, continuation);
        clearcachelambda.data = value;
        return clearcachelambda;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A new instance per call keeps one run's state out of the next. Its result is not used,
        // and Unit is returned.
        ClearCacheLambda clearcachelambda = (ClearCacheLambda) create((CoroutineScope)scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        clearcachelambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming value carries a failure, before any cache work starts.
        ResultKt.throwOnFailure(value);
        CoroutineScope coroutinescope = (CoroutineScope)data;
        // Glide rejects this call on the main thread, so the coroutine must run on a background
        // dispatcher.
        glideBuilder.clearDiskCache();
        result = Unit.INSTANCE;
        return result;
    }

}
