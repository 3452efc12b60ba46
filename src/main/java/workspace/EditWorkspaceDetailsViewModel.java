/*
 * Backs the edit-workspace-details screen. It starts in the loading state and launches the load of
 * the current workspace in the view-model scope. Actions derive new EditWorkspaceDetailsViewState
 * values through updateState and pass them to setState. The injected dispatcher goes to
 * BaseViewModel at construction, is also kept in a field, and getDispatcher returns it.
 */
package workspace;

import app.auth2.ChatListener;
import app.auth2.ConsentFormListInteractor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

import app.repository2.ConversationObserver2;
import app.repository2.SessionMarker;
import app.repository2.UserInfoRepository;
import app.repository2.WorkspaceRepository;

import app.consent.state.ViewState;
import app.consent.state.ViewStateLoading;

import app.ui.viewmodel.BaseViewModel;

public final class EditWorkspaceDetailsViewModel extends BaseViewModel {
    public final ConsentFormListInteractor consentFormListInteractor;
    /**
     * The department and position actions read this as the baseline that decides saveEnabled. A
     * null value counts as no earlier choice.
     */
    public EditWorkspaceDetailsViewState currentState;
    public final FlagHolder analytics;
    public final String companyID;
    public final WorkspaceRepository workspaceRepository;
    public final ChatListener updateMediaDetailsInteractor;
    public final UserInfoRepository userInfoRepository;
    public final CoroutineDispatcher scope;

    public EditWorkspaceDetailsViewModel(String companyID, SessionMarker userInfoRepo, ChatListener updateMediaDetailsInteractor, ConsentFormListInteractor consentFormListInteractor, ConversationObserver2 workspaceRepo, FlagHolder analytics, CoroutineDispatcher scope) {
        // ViewStateLoading.instance is the first state, so updateState sees a non-edit state until
        // an edit state is set.
        super(ViewStateLoading.instance, scope);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(companyID, "companyID");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfoRepo, "userInfoRepo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateMediaDetailsInteractor, "updateMediaDetailsInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(consentFormListInteractor, "consentFormListInteractor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workspaceRepo, "workspaceRepo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.companyID = companyID;
        // The graph hands the user info and workspace repositories out under these marker types.
        this.userInfoRepository = (UserInfoRepository) userInfoRepo;
        this.updateMediaDetailsInteractor = updateMediaDetailsInteractor;
        this.consentFormListInteractor = consentFormListInteractor;
        this.workspaceRepository = (WorkspaceRepository) workspaceRepo;
        this.analytics = analytics;
        this.scope = scope;
        // The load starts from the constructor, so it runs once per view-model instance and needs
        // no call from the fragment.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope1, continuation) -> LoadCurrentWorkspaceCoroutineKt.LoadCurrentWorkspaceCoroutine(this, continuation));
    }

    // Applies the update to the current state, or to an empty state when none is set yet.
    public final EditWorkspaceDetailsViewState updateState(Function1 function1) {
        // A fresh fallback is built on every call: every field is null or false, except email,
        // which is empty.
        EditWorkspaceDetailsViewState emptyState = new EditWorkspaceDetailsViewState(null, null, null, null, "", false, false, false, false, null, false);
        ViewState viewState = getState();
        EditWorkspaceDetailsViewState editWorkspaceDetailsViewState;
        if (viewState instanceof EditWorkspaceDetailsViewState) {
            editWorkspaceDetailsViewState = (EditWorkspaceDetailsViewState) viewState;
        } else {
            editWorkspaceDetailsViewState = null;
        }
        // Example: while the state is still the loading state, an update that sets position to X
        // yields a state with email "", position X and every other field null or false.
        EditWorkspaceDetailsViewState updated = (EditWorkspaceDetailsViewState) function1.invoke(editWorkspaceDetailsViewState == null ? emptyState : editWorkspaceDetailsViewState);
        // A null result from the update gives the empty fallback instead of a null state.
        return updated != null ? updated : emptyState;
    }

    @Override
    public final CoroutineDispatcher getDispatcher() {
        return this.scope;
    }
}
