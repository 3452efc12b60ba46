/*
 * Holds the suspension state of resolveWithOptions, including two Strings, and re-enters that
 * method with itself on resumption.
 */
package app.conversation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of ImageUrlResolver.resolveWithOptions. */
public final class ResolveWithOptionsContinuation extends ContinuationImpl {
    /**
     * arg1 and arg2 keep two String locals of resolveWithOptions across a suspension, since the
     * method's own locals do not survive it.
     */
    public String arg1;
    public String arg2;
    public int label;
    public Object result;
    public final ImageUrlResolver resolver;

    public ResolveWithOptionsContinuation(ImageUrlResolver imageUrlResolver, Continuation continuation) {
        super(continuation);
        this.resolver = imageUrlResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object resolveWithOptions = this.resolver.resolveWithOptions(null, null, this);
        // The suspended marker passes through unchanged; any other result is boxed in
        // kotlin.Result.
        return resolveWithOptions == CoroutineSingletons.COROUTINE_SUSPENDED ? resolveWithOptions : new Result(resolveWithOptions);
    }
}
