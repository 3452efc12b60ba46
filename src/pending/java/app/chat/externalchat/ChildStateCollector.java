/*
 * Flow collector that forwards each emitted value into one of a TeamListViewModel's state flows,
 * chosen by the mode given at construction. Mode 0 sends the value to selectedTeamId, and any
 * other mode sends it to teamsState as a ViewState. A value of the wrong type for the mode fails
 * with ClassCastException at the cast.
 */
package app.chat.externalchat;

import coroutine.context.Continuation;

import app.coroutine.CoroutineState;

import app.flow.DataStoreFlow;

import app.flow2.FlowCollector;

import kotlin.Unit;

import app.consent.state.ViewState;

public final class ChildStateCollector implements FlowCollector {
    public final int mode;
    public final TeamListViewModel owner;

    public ChildStateCollector(TeamListViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        TeamListViewModel owner = this.owner;
        switch (mode) {
            case 0:
                {
                    DataStoreFlow dataStoreFlow = (DataStoreFlow) value;
                    // The suspended marker from emit is passed on; otherwise this collector returns Unit.
                    Object result = owner.selectedTeamId.emit(dataStoreFlow, continuation);
                    CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
                    return result == coroutineSuspended ? result : unit;
                }
            default:
                {
                    // Every mode other than 0 arrives here, so modes 1, 2 and -1 all write to
                    // teamsState.
                    ViewState viewState = (ViewState) value;
                    owner.teamsState.emit(viewState, continuation);
                    CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
                    return unit;
                }
        }
    }
}
