/*
 * Suspend lambda that switches a TeamChatViewModel to a newly selected team and starts loading it.
 * When invoked with a scope, create makes a fresh instance holding the same view model and team
 * id. The body stores the id, marks selectedContacts as loading, and launches LoadSelectedTeam in
 * the view model's scope. It then returns Unit without suspending.
 */
package app.team.ui;

import app.chat.externalchat.LoadSelectedTeam;
import app.chat.externalchat.TeamChatViewModel;
import app.consent.state.ViewStateLoading;
import app.coroutine.CoroutineState;
import app.coroutines.CoroutineScope;
import app.coroutines.internal.SuspendLambda;
import app.ui.compose2.ComposeUtils;
import app.ui.conversation.ConversationScreensKt;
import app.ui2.BuildersKt;
import app.util4.ResultKt;

import coroutine.context.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TeamSelectionCoroutine extends SuspendLambda implements Function2 {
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
        // Each start gets a new instance carrying the same view model and team id with the given
        // completion.
        return new TeamSelectionCoroutine(viewModel, teamId, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TeamSelectionCoroutine) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure; on first run the value is Unit.
        ResultKt.throwOnFailure(obj);
        TeamChatViewModel viewModel = this.viewModel;
        viewModel.getClass();
        String teamId = this.teamId;
        // A null team id fails here, before any view model state changes.
        ConversationScreensKt.checkParameterNotNull(teamId, "selectedTeamId");

        // The id is stored and selectedContacts set to loading before the launch, so observers see
        // the loading state before LoadSelectedTeam can publish a result.
        viewModel.teamId = teamId;
        viewModel.selectedContacts.setValue(ViewStateLoading.INSTANCE);
        // The load is launched in the view model's scope, so it runs on after this block returns.
        BuildersKt.launch(
                ComposeUtils.viewModelScope(viewModel),
                null,
                null,
                new LoadSelectedTeam(viewModel, teamId, null),
                3);
        return Unit.INSTANCE;
    }
}
