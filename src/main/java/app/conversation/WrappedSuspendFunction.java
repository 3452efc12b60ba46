/*
 * Runs a one-argument suspending block as a coroutine with two states. invoke makes a new copy
 * through create and starts it with Unit. invokeSuspend calls block once; if block suspended, the
 * later resume rethrows a failed result or else finishes with Unit.
 */
package app.conversation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine ObserveScope launches for its first block: it runs the suspending block once and
 * then completes with Unit.
 */
public final class WrappedSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 block;
    public int label;

    public WrappedSuspendFunction(Function1 block, Continuation continuation) {
        super(2, continuation);
        this.block = block;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is unused, so each new copy holds only block and begins at label 0.
        return new WrappedSuspendFunction(this.block, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return (((WrappedSuspendFunction) create(scope, (Continuation) continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The first entry has label 0. Label 1 means block suspended earlier and result now holds
        // what it produced or the exception it threw.
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            // The block gets this coroutine as its continuation; a suspension is passed back.
            if (this.block.invoke(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        } else if (this.label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
