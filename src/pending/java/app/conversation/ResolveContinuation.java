/*
 * Holds the label and resume value of the image resolver's resolve and calls resolve again with
 * itself on resumption.
 */
package app.conversation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of ImageUrlResolver.resolve. */
public final class ResolveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ImageUrlResolver resolver;

    public ResolveContinuation(ImageUrlResolver imageUrlResolver, Continuation continuation) {
        super(continuation);
        this.resolver = imageUrlResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flagging the sign bit lets resolve recognise, under the Kotlin coroutine convention,
        // that it is resuming with this object.
        this.label |= Integer.MIN_VALUE;
        Object resolve = this.resolver.resolve(null, this);
        // The suspended marker goes back unchanged; any resolved value is boxed in kotlin.Result.
        return resolve == CoroutineSingletons.COROUTINE_SUSPENDED ? resolve : new Result(resolve);
    }
}
