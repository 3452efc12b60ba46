/*
 * Runs as a coroutine body that starts a ParticipantShareViewModel's loading. It launches the data
 * load and subscribes to the user's teams, and both are tied to the view model's scope. It returns
 * right after starting them, so the load and the team updates run alongside each other.
 */
package app.contacts4;

import app.ui2.BuildersKt;

import app.ui.compose2.ComposeUtils;

import coroutine.context.Continuation;

import app.coroutine.CoroutineState;

import app.coroutines.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import scope.CoroutineScope;

import sync.TeamRepository;

import app.util4.FlowUtils;
import util.ResultKt;

public final class InitialLoadCoroutine extends SuspendLambda implements Function2 {
    public final ParticipantShareViewModel viewModel;

    public InitialLoadCoroutine(ParticipantShareViewModel participantShareViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = participantShareViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets a new instance bound to the same view model.
        return new InitialLoadCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        InitialLoadCoroutine initialLoadCoroutine = (InitialLoadCoroutine) create((CoroutineScope) receiver, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        initialLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    // Starts the initial data load and keeps collecting the user's teams.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ParticipantShareViewModel participantShareViewModel = this.viewModel;
        participantShareViewModel.getClass();
        // This launch does not wait for LoadDataContinuation to finish, so the team collection
        // below begins at once.
        BuildersKt.launch(ComposeUtils.viewModelScope(participantShareViewModel), null, null, new LoadDataContinuation(participantShareViewModel, null), 3);
        // Each value from userTeamsFlow goes through UserAndTeamsLoader as it arrives. Collection
        // lasts as long as the view model's scope.
        FlowUtils.collectIn(FlowUtils.onEach(new UserAndTeamsLoader(participantShareViewModel, null), ((TeamRepository) participantShareViewModel.teamInteractor).userTeamsFlow()), ComposeUtils.viewModelScope(participantShareViewModel));
        return Unit.INSTANCE;
    }
}
