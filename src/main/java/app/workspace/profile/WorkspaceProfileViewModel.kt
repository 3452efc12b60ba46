/*
 * Holds the workspace profile screen's cached data and the actions that publish its view states.
 * Creation launches an initial load through launchAction. loadWorkspaceData resolves the
 * workspace, waits for the concurrent contact and team refresh, then caches directory contacts and
 * teams. The extension actions in this package read these fields, and refreshWorkspaceAction turns
 * them into a WorkspaceViewState.
 */
package app.workspace.profile

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.repository2.ContactRepository
import app.repository2.DirectoryRepository
import app.repository2.TeamRepository
import app.repository2.UserInfoRepository
import app.repository2.WorkspaceRepository
import app.interactor.DirectoryInteractor
import app.consent.state.ViewState
import app.consent.state.ViewStateLoading
import app.ui.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.models.Workspace
import nz.co.dravonia.app.infrastructure.utils.FlagHolder
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam

class WorkspaceProfileViewModel(
    val companyID: String,
    val userInfoRepo: UserInfoRepository,
    val workspaceRepo: WorkspaceRepository,
    val contactRepository: ContactRepository,
    val teamRepository: TeamRepository,
    val directoryInteractor: DirectoryInteractor,
    val directoryRepository: DirectoryRepository,
    val analytics: FlagHolder,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel(ViewStateLoading.instance, dispatcher) {
    override fun getDispatcher(): CoroutineDispatcher = dispatcher

    /** Runs action in the view model's scope on its dispatcher (BaseViewModel.launchWithState). */
    fun launchAction(action: suspend () -> Unit) {
        launchWithState(action as Function1<*, *>, null)
    }

    /**
     * These are cached inputs for refreshWorkspaceAction, which publishes no state while workspace
     * or userInfo is null.
     */
    var userInfo: UserInfo? = null
    var workspace: Workspace? = null
    var directoryContacts: List<Contact> = emptyList()
    var teamMembers: List<Contact> = emptyList()

    /**
     * Set to false by refreshWorkspaceAction when a refresh comes from search.
     */
    val loadingFlow = MutableStateFlow(false)

    init {
        launchAction { loadWorkspaceDataContinuation(this) }
    }

    suspend fun loadWorkspaceData() = run {
        // A stored workspace is used first, and the network fetch happens only when none is
        // stored.
        workspace = workspaceRepo.getLocalWorkspace(companyID)
            ?: workspaceRepo.fetchWorkspace(companyID)
        // The empty handler absorbs a failed refresh and join does not rethrow it, so loading
        // still reaches the directory reads, which start only after the refresh ends.
        viewModelScope.launch(dispatcher + CoroutineExceptionHandler { _, _ -> }) {
            deleteWorkspaceDataAction(this)
        }.join()
        directoryContacts = directoryInteractor.getContacts(companyID)
        teamMembers = directoryInteractor.getTeams(companyID)
    }

    /**
     * Returns as soon as the refresh is launched, before the new state is set.
     */
    fun buildWorkspaceViewState(contacts: ArrayList<Contact>? = null, isSearch: Boolean = false) = launchAction {
        refreshWorkspaceAction(isSearch, contacts)
    }

    fun onContactCardClicked(contact: Contact, cardType: ColleagueType) {
        val id = contact.id
        // With no user loaded, the contact id is compared with false instead of a user id.
        val currentUserId: Any = userInfo?.userId ?: false
        val isCurrentUser = id == currentUserId
        analytics.logEvent(
            AnalyticsEvent.BUTTON_CLICK,
            bundleOf(
                AnalyticsParam.FLOW.id to "workspace",
                AnalyticsParam.BUTTON_ID.id to "user_card",
                AnalyticsParam.CARD_TYPE.id to cardType.id,
                AnalyticsParam.CURRENT_USER.id to isCurrentUser
            )
        )
        launchAction {
            contactFlowContinuation(isCurrentUser, this@WorkspaceProfileViewModel, contact)
        }
    }
}
