/*
 * Runs as a coroutine body that replaces one participant category item in the
 * NewTeamChatViewModel's state with the result of a transform. It then publishes a copy of the
 * state holding the new list. It does nothing unless the current state is an IxreRaViewState, and
 * it never suspends.
 */
package app.contacts4;

import collections.CollectionsKt;

import coroutine.context.Continuation;

import app.coroutine.CoroutineState;

import app.coroutines.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ixrera.ParticipantCategoryItem;
import app.ixrera.IxreRaViewState;

import scope.CoroutineScope;

import app.consent.state.ViewState;

import util.ResultKt;

public final class UpdateListItemCoroutine extends SuspendLambda implements Function2 {
    public final int index;
    public final NewTeamChatViewModel owner;
    public final Function1 transform;

    public UpdateListItemCoroutine(NewTeamChatViewModel newTeamChatViewModel, int i, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.owner = newTeamChatViewModel;
        this.index = i;
        this.transform = function1;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets a new instance with the same view model, index and transform.
        return new UpdateListItemCoroutine(this.owner, this.index, this.transform, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        UpdateListItemCoroutine updateListItemCoroutine = (UpdateListItemCoroutine) create((CoroutineScope) receiver, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        updateListItemCoroutine.invokeSuspend(unit);
        return unit;
    }

    // Replaces the category item at the index with the transformed item and publishes the new state.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        NewTeamChatViewModel newTeamChatViewModel = this.owner;
        ViewState viewState = (ViewState) newTeamChatViewModel.uiState.getValue();
        // Any other kind of state, or no state, leaves the UI state untouched.
        if (!(viewState instanceof IxreRaViewState)) {
            viewState = null;
        }
        IxreRaViewState currentState = (IxreRaViewState) viewState;
        if (currentState != null) {
            // Works on a mutable copy, so the list inside the current state is not modified.
            ArrayList mutableList = CollectionsKt.toMutableList((Collection) currentState.participantCategoryItems);
            int i = this.index;
            // An index at or past the end leaves the items unchanged, though a new state is still
            // published. A negative index passes this check and makes set throw, so the index must
            // be zero or more.
            if (mutableList.size() > i) {
                // For example, with three items and index 1, only item 1 is replaced by
                // transform(item 1). Items 0 and 2 stay as they were.
                mutableList.set(i, this.transform.invoke((ParticipantCategoryItem) mutableList.get(i)));
            }
            IxreRaViewState updatedState = IxreRaViewState.copy$default(currentState, mutableList, null, 5);
            newTeamChatViewModel.uiState.setValue(updatedState);
        }
        return Unit.INSTANCE;
    }
}
