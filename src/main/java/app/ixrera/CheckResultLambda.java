/*
 * Coroutine body that reads the view model's current UI state once and passes the callback TRUE
 * when that state is a ViewStateEmpty, and FALSE for any other state. It never suspends, so a
 * single invokeSuspend call finishes the work.
 */
package app.ixrera;

import app.consent.state.ViewStateEmpty;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckResultLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onResult;
    public final IxreRaViewModel2 state;

    public CheckResultLambda(Function1 function1, IxreRaViewModel2 ixreRaViewModel2, Continuation continuation) {
        super(2, continuation);
        this.onResult = function1;
        this.state = ixreRaViewModel2;
    }

    /**
     * Each launch gets a fresh instance that carries the same callback and view model; the scope
     * argument is not kept.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CheckResultLambda(this.onResult, this.state, continuation);
    }

    /**
     * Builds a fresh copy through create and runs its body at once, returning Unit whatever the
     * body does.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CheckResultLambda lambda = (CheckResultLambda) this.create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Boolean valueOf;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if the resumed value carries a failure; invoke always passes Unit, so
        // nothing is thrown on that path.
        ResultKt.throwOnFailure(obj);
        // Only the type of the state is tested, so a null state is not an instance and yields
        // FALSE.
        if (this.state.getUiState() instanceof ViewStateEmpty) {
            valueOf = Boolean.TRUE;
        } else {
            valueOf = Boolean.FALSE;
        }
        this.onResult.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
