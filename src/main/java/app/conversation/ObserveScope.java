/*
 * A suspend lambda that, when run in a CoroutineScope, launches two child coroutines in that
 * scope: one wrapping the first block and one wrapping the second. Both use the default start and
 * add no extra context. invoke builds a fresh copy through create, which records the scope, and
 * then runs that copy. invokeSuspend rethrows a failed resume value before it launches anything.
 */
package app.conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ObserveScope extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $firstBlock;
    public final Function1 $secondBlock;
    /**
     * This stays null until create sets it on the new copy that invokeSuspend then reads.
     */
    public Object scope;

    public ObserveScope(final Function1 function1, final Function1 function2, final kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, continuation);
        this.$firstBlock = function1;
        this.$secondBlock = function2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object scope2, final kotlin.coroutines.Continuation continuation) {
        final ObserveScope observeScope = new ObserveScope(this.$firstBlock, this.$secondBlock, continuation);
        observeScope.scope = scope2;
        return observeScope;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Casts o to CoroutineScope, so any other argument throws ClassCastException.
        return ((ObserveScope) this.create((kotlinx.coroutines.CoroutineScope) o, (kotlin.coroutines.Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object scope2) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(scope2);
        final kotlinx.coroutines.CoroutineScope launchScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        // The job from the first launch is dropped; only the second launch's return value comes
        // back from invokeSuspend.
        kotlinx.coroutines.BuildersKt.launch(launchScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WrappedSuspendFunction(this.$firstBlock, null));
        return kotlinx.coroutines.BuildersKt.launch(launchScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WrappedSuspendAction(this.$secondBlock, null));
    }
}
