/*
 * Coroutine body that takes a new IxreRaViewState as its argument and writes it into the view
 * model's uiState. create stores the value on a fresh instance and invokeSuspend later reads it
 * back, so the value must pass through create first.
 */
package app.ixrera;

import app.ui.conversation.ConversationScreensKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetStateLambda extends SuspendLambda implements Function2 {
    public Object capturedValue;
    public final IxreRaViewModel store;

    public SetStateLambda(IxreRaViewModel store2, Continuation continuation) {
        super(2, continuation);
        this.store = store2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SetStateLambda input = new SetStateLambda(this.store, continuation);
        input.capturedValue = value;
        return input;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an IxreRaViewState; any other type fails this cast.
        SetStateLambda lambda = (SetStateLambda) this.create((IxreRaViewState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IxreRaViewState newValue;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        newValue = (IxreRaViewState) this.capturedValue;
        IxreRaViewModel ixreRaViewModel = store;
        ixreRaViewModel.getClass();
        // A null state throws here, and uiState keeps its old value.
        ConversationScreensKt.checkParameterNotNull(newValue, "<set-?>");
        ixreRaViewModel.uiState.setValue(newValue);
        return Unit.INSTANCE;
    }
}
