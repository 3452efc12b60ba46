/*
 * Runs as a coroutine body that publishes a given IxreRaViewState as the NewTeamChatViewModel's UI
 * state. The state arrives as the receiver argument, and create saves it in value before the body
 * runs. The body does not suspend.
 */
package app.contacts4;

import coroutine.context.Continuation;

import app.ui.conversation.ConversationScreensKt;

import app.coroutine.CoroutineState;

import app.coroutines.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ixrera.IxreRaViewState;

import util.ResultKt;

public final class SetStateCoroutine extends SuspendLambda implements Function2 {
    public Object value;
    public final NewTeamChatViewModel owner;

    public SetStateCoroutine(NewTeamChatViewModel newTeamChatViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = newTeamChatViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The state passed in is kept in value, because invokeSuspend only receives the resume
        // result.
        SetStateCoroutine setStateCoroutine = new SetStateCoroutine(this.owner, continuation);
        setStateCoroutine.value = value;
        return setStateCoroutine;
    }

    @Override
    public final Object invoke(Object state, Object completion) {
        // The receiver must be an IxreRaViewState, or the cast throws before anything is
        // published.
        SetStateCoroutine setStateCoroutine = (SetStateCoroutine) create((IxreRaViewState) state, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        setStateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        IxreRaViewState ixreRaViewState = (IxreRaViewState) this.value;
        NewTeamChatViewModel newTeamChatViewModel = this.owner;
        newTeamChatViewModel.getClass();
        // A null state is rejected before the state holder is touched.
        ConversationScreensKt.checkParameterNotNull(ixreRaViewState, "<set-?>");
        // The new state replaces the current one in full. Nothing is merged.
        newTeamChatViewModel.uiState.setValue(ixreRaViewState);
        return Unit.INSTANCE;
    }
}
