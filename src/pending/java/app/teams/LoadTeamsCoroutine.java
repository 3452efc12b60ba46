package app.teams;

import app.scope.CoroutineScope;

import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendLambda;
import app.data.Flow;
import app.flow.CollectTeamsLambda;
import app.repository2.TeamRepositoryImpl;
import app.util4.ResultKt;

import coroutine.context.Continuation;

import app.livedata.NavControllerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadTeamsCoroutine extends SuspendLambda implements Function2 {
    public final TeamViewModel viewModel;

    public LoadTeamsCoroutine(TeamViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadTeamsCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invocation creates a fresh instance so every run has its own state, then starts it
        // with Unit.
        return ((LoadTeamsCoroutine)create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows at once if resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        TeamViewModel viewModel = this.viewModel;
        Flow usersInTeamFlow = ((TeamRepositoryImpl) viewModel.teamRepository).observeTeam(viewModel.teamId);
        // The collector's handle is stored on the view model so it can be reached later; this
        // coroutine itself returns right away.
        viewModel.loadJob = NavControllerUtils.launchCollector(
            new CollectTeamsLambda(11, usersInTeamFlow, viewModel), null, 3);
        return Unit.INSTANCE;
    }
}
