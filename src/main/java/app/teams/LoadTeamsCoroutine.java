package app.teams;

import androidx.lifecycle.FlowLiveDataConversions;

import app.repository2.TeamRepositoryImpl;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class LoadTeamsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        TeamViewModel viewModel = this.viewModel;
        Flow usersInTeamFlow = ((TeamRepositoryImpl) viewModel.teamRepository).observeTeam(viewModel.teamId);
        // The collector's handle is stored on the view model so it can be reached later; this
        // coroutine itself returns right away. The LiveData collects the team flow while it is
        // observed and gives the active members of each team it emits (ClockOutScreen lists them).
        viewModel.loadJob = androidx.lifecycle.Transformations.map(FlowLiveDataConversions.asLiveData(usersInTeamFlow), (kotlin.jvm.functions.Function1<Object, Object>) team -> ((nz.co.dravonia.app.infrastructure.models.Team) team).getActiveMembers());
        return Unit.INSTANCE;
    }
}
