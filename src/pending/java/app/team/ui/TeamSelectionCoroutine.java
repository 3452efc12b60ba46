package app.team.ui;

import app.chat.externalchat.LoadSelectedTeam;
import app.chat.externalchat.TeamChatViewModel;
import app.consent.state.ViewStateLoading;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One-shot suspend block that records the selected team and starts loading it without suspending
 * itself.
 */
public final class TeamSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TeamChatViewModel viewModel;
    public final String teamId;

    public TeamSelectionCoroutine(TeamChatViewModel viewModel,
            String selectedTeamId,
            Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.teamId = selectedTeamId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets a fresh instance carrying the same view model and team id.
        return new TeamSelectionCoroutine(viewModel, teamId, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TeamSelectionCoroutine) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in on resume is rethrown before the body runs.
        ResultKt.throwOnFailure(obj);
        TeamChatViewModel viewModel = this.viewModel;
        viewModel.getClass();
        String teamId = this.teamId;
        Intrinsics.checkNotNullParameter(teamId, "selectedTeamId");

        viewModel.setTeamId(teamId);
        // Loading is published before the launch, so observers show loading rather than the
        // previous team's contacts while the new ones load.
        viewModel.getSelectedContacts().setValue(ViewStateLoading.instance);
        // Runs in the view model's scope, so the load outlives this block and is cancelled with
        // the view model; context and start are the defaults.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSelectedTeam(viewModel, teamId, null));
        // Completes at once; the loading work runs in its own coroutine.
        return Unit.INSTANCE;
    }
}
