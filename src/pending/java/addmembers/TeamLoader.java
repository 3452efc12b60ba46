/*
 * Coroutine body that starts loading the add-members screen for one team. It stores teamId on the
 * view model and reads the current user id. It maps the repository's team flow into member lists
 * through TeamMembersMapper, and launches collection of that flow in the view model's scope.
 * There, ContactsUpdater writes each list to members. It then launches TeamRefresher in the same
 * scope, so invokeSuspend returns Unit without waiting for either job.
 */
package addmembers;

import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendLambda;
import app.flow2.Flow;
import app.repository2.TeamRepositoryImpl;
import app.repository2.UserInfoRepositoryImpl;
import app.scope.CoroutineScope;
import app.ui.conversation.ConversationScreensKt;
import app.ui2.BuildersKt;
import app.util4.FlowUtils;
import app.util4.ResultKt;
import app.viewmodel.ViewModelScopes;
import coroutine.context.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TeamLoader extends SuspendLambda implements Function2 {
    public final AddMembersViewModel viewModel;
    public final String teamId;

    public TeamLoader(AddMembersViewModel viewModel, String teamId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.teamId = teamId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; the copy carries the same view model and team id.
        return new TeamLoader(viewModel, teamId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        TeamLoader loader = (TeamLoader) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AddMembersViewModel viewModel = this.viewModel;
        String teamId = this.teamId;
        // teamId is checked here, at run time, rather than in the constructor, so a loader can be
        // built with a null id and fails only when run.
        ConversationScreensKt.checkParameterNotNull(teamId, "teamId");
        // Stored before the flows are set up, so later readers of viewModel.teamId see the team
        // now being loaded.
        viewModel.teamId = teamId;
        // The repositories are cast to their Impl classes, so a view model built with other
        // implementations fails here with ClassCastException.
        String currentUserId = ((UserInfoRepositoryImpl) viewModel.userInfoRepository).getCurrentUserId();
        // Map the observed team to its member list and keep the members state in sync
        Flow members = FlowUtils.mapLatest(((TeamRepositoryImpl) viewModel.teamRepository).observeTeam(teamId),
                new TeamMembersMapper(viewModel, currentUserId, null));
        // Nothing runs until launchIn starts collection in the view model's scope. Each mapped
        // list then reaches ContactsUpdater, which replaces members.
        FlowUtils.launchIn(FlowUtils.onEach(new ContactsUpdater(viewModel, null), members),
                ViewModelScopes.viewModelScope(viewModel));
        // TeamRefresher is started only after the member collection has been set up.
        BuildersKt.launch(ViewModelScopes.viewModelScope(viewModel), null, null, new TeamRefresher(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
