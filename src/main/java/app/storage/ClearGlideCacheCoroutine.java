/*
 * A two-argument suspend lambda that clears Glide's disk cache when a coroutine runs it. The Glide
 * instance is held in a field, so every fresh copy made by create uses the same cache.
 */
package app.storage;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs $glide.clearDiskCache() once when the coroutine runs. The scope argument is never used.
 */
public final class ClearGlideCacheCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final com.bumptech.glide.Glide $glide;

    public ClearGlideCacheCoroutine(com.bumptech.glide.Glide glide, Continuation continuation) {
        super(2, continuation);
        this.$glide = glide;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // The coroutine runtime calls this with the scope argument, and the new instance gets only
        // the Glide reference and the continuation it must resume.
        return new ClearGlideCacheCoroutine(this.$glide, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each call goes through create, so it gets its own continuation-bound instance, and then
        // runs the body at once with Unit as the resumed value.
        return ((ClearGlideCacheCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object i = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value is a failure result it is rethrown here, so the cache is not
        // cleared after an error.
        ResultKt.throwOnFailure(obj);
        // Glide requires clearDiskCache to run off the main thread, so the caller must launch this
        // lambda on a background dispatcher.
        this.$glide.clearDiskCache();
        return Unit.INSTANCE;
    }
}
