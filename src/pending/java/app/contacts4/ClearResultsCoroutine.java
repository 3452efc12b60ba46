/*
 * Runs as a coroutine body that clears the selected contacts on a CreateChatViewModel. It replaces
 * them with the shared empty list. The body does not suspend.
 */
package app.contacts4;

import collections.EmptyList;

import coroutine.context.Continuation;

import app.coroutine.CoroutineState;

import app.coroutines.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ixrera.IxreRaViewModel2;

import scope.CoroutineScope;

import util.ResultKt;

public final class ClearResultsCoroutine extends SuspendLambda implements Function2 {
    public final CreateChatViewModel state;

    public ClearResultsCoroutine(CreateChatViewModel createChatViewModel, Continuation continuation) {
        super(2, continuation);
        this.state = createChatViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets a new instance bound to the same view model.
        return new ClearResultsCoroutine(this.state, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        ClearResultsCoroutine clearResultsCoroutine = (ClearResultsCoroutine) create((CoroutineScope) receiver, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        clearResultsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Assigns the shared EmptyList instance rather than clearing the old list. Any code still
        // holding the previous list keeps its contents.
        EmptyList emptyList = EmptyList.INSTANCE;
        IxreRaViewModel2 viewModel = this.state;
        viewModel.getClass();
        viewModel.selectedContacts = emptyList;
        return Unit.INSTANCE;
    }
}
