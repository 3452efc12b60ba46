/*
 * Holds team list state for a screen: teamsState starts as ViewStateLoading and selectedTeamId
 * starts as null, and collectors such as ChildStateCollector write to both. Each View field points
 * at the same MutableStateFlow object as its partner, not at a read-only copy, so a write through
 * either name is seen through both. pagingFlow and pagingData start as null.
 */
package app.chat.externalchat;

import androidx.lifecycle.ViewModel;

import app.storage.GetTeamConversationPagingInteractor;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.auth2.TeamInteractor;

import kotlinx.coroutines.Job;

import nz.co.dravonia.app.infrastructure.utils.SharedValueHolder;

import app.repository2.SessionMarker;

import app.consent.state.ViewStateLoading;

public final class TeamListViewModel extends ViewModel {
    public Job pagingFlow;
    public Job pagingData;
    public final TeamInteractor teamInteractor;
    public final SessionMarker userInfoRepo;
    public final GetTeamConversationPagingInteractor getTeamConversationPagingInteractor;
    public final SharedValueHolder pagingHelper;
    public final MutableStateFlow teamsState;
    public final MutableStateFlow teamsStateView;
    public final MutableStateFlow selectedTeamId;
    public final MutableStateFlow selectedTeamIdView;

    public TeamListViewModel(TeamInteractor teamInteractor, SessionMarker userInfoRepo,
            GetTeamConversationPagingInteractor getTeamConversationPagingInteractor) {
        super();
        this.teamInteractor = teamInteractor;
        this.userInfoRepo = userInfoRepo;
        this.getTeamConversationPagingInteractor = getTeamConversationPagingInteractor;
        pagingHelper = new SharedValueHolder();
        teamsState = StateFlowKt.MutableStateFlow(ViewStateLoading.instance);
        teamsStateView = teamsState;
        selectedTeamId = StateFlowKt.MutableStateFlow(null);
        selectedTeamIdView = selectedTeamId;
    }
}
