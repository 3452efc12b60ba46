/*
 * Saves the suspension state of resolveFallback and re-enters resolveFallback with itself when the
 * coroutine resumes.
 */
package app.conversation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of ImageUrlResolver.resolveFallback. */
public final class ResolveFallbackContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ImageUrlResolver resolver;

    public ResolveFallbackContinuation(ImageUrlResolver imageUrlResolver, Continuation continuation) {
        super(continuation);
        this.resolver = imageUrlResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resumed, so resolveFallback reuses it under the
        // Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        Object resolveFallback = this.resolver.resolveFallback(null, this);
        // Only a finished value is wrapped in kotlin.Result; the suspended marker is returned raw
        // so the caller keeps waiting.
        return resolveFallback == CoroutineSingletons.COROUTINE_SUSPENDED ? resolveFallback : new Result(resolveFallback);
    }
}
