/*
 * Keeps the suspension state of resolveWithSize, with two saved Strings, and calls resolveWithSize
 * again with itself when resumed.
 */
package app.conversation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of ImageUrlResolver.resolveWithSize. */
public final class ResolveWithSizeContinuation extends ContinuationImpl {
    /**
     * arg1 and arg2 carry two String locals of resolveWithSize over a suspension point.
     */
    public String arg1;
    public String arg2;
    public int label;
    public Object result;
    public final ImageUrlResolver resolver;

    public ResolveWithSizeContinuation(ImageUrlResolver imageUrlResolver, Continuation continuation) {
        super(continuation);
        this.resolver = imageUrlResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object resolveWithSize = this.resolver.resolveWithSize(null, null, this);
        // A suspension returns the bare marker; a completed resolution is wrapped in kotlin.Result
        // before it is returned.
        return resolveWithSize == CoroutineSingletons.COROUTINE_SUSPENDED ? resolveWithSize : new Result(resolveWithSize);
    }
}
