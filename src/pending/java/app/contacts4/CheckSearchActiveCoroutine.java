/*
 * Runs as a coroutine body that reports whether the CreateChatViewModel's current UI state is the
 * empty state. It passes that result to a callback as a Boolean. The body never suspends: it reads
 * the state once, calls the callback and finishes.
 */
package app.contacts4;

import coroutine.context.Continuation;

import app.coroutine.CoroutineState;

import app.coroutines.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import scope.CoroutineScope;

import app.consent.state.ViewStateEmpty;

import util.ResultKt;

public final class CheckSearchActiveCoroutine extends SuspendLambda implements Function2 {
    public final Function1 callback;
    public final CreateChatViewModel owner;

    public CheckSearchActiveCoroutine(Function1 function1, CreateChatViewModel createChatViewModel, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
        this.owner = createChatViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Makes a fresh copy that shares the same callback and view model. invoke uses this copy,
        // so each launch runs on its own instance.
        return new CheckSearchActiveCoroutine(this.callback, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Runs the body at once on the new copy and returns Unit, whatever the callback does.
        CheckSearchActiveCoroutine checkSearchActiveCoroutine = (CheckSearchActiveCoroutine) create((CoroutineScope) receiver, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        checkSearchActiveCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The result is true only when the state is a ViewStateEmpty. Any other state, including a
        // search result, gives false.
        Boolean isEmpty = Boolean.valueOf(this.owner.getUiState() instanceof ViewStateEmpty);
        this.callback.invoke(isEmpty);
        return Unit.INSTANCE;
    }
}
