/*
 * Suspend lambda that captures data, a Glide handle and options, and when run returns a
 * callbackFlow driven by a ConnectionRequestsStatusRepository built from them. invoke binds a
 * continuation and runs the body, which finishes in one step without suspending.
 */
package app.imageload;

import app.util4.FlowUtils;
import app.common.ResultKt;
import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendLambda;

import coroutine.context.Continuation;

import com.bumptech.glide.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Suspend lambda that builds the flow of the image loading. */
public final class LoadImageCoroutine extends SuspendLambda implements Function1 {
    final public Object data;

    final public p_2 glide;

    final public com.bumptech.glide.m_2 options;

    public LoadImageCoroutine(Object data, p_2 glide, com.bumptech.glide.m_2 options, Continuation continuation) {
        // Arity 1, because the lambda's only argument is the continuation.
        super(1, continuation);
        this.data = data;
        this.glide = glide;
        this.options = options;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation)obj;
        com.bumptech.glide.m_2 options = this.options;
        // Each call builds a fresh lambda bound to the given continuation and runs it at once, so
        // the state of this instance is not reused between calls.
        return new LoadImageCoroutine(this.data, this.glide, options, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if the resume result carries a failure, before any flow is built.
        ResultKt.throwOnFailure(result);
        return FlowUtils.callbackFlow(
            new ConnectionRequestsStatusRepository(
                this.data,
                this.glide,
                this.options,
                null
            )
        );
    }

}
