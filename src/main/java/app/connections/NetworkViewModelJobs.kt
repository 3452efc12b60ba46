package app.connections

import androidx.lifecycle.viewModelScope
import app.auth2.ContactRepository
import app.auth2.ContactRepositoryApi
import app.auth2.DepartmentContacts
import app.auth2.TeamContact2
import app.auth2.WorkspaceContact
import app.auth2.WorkspaceModel
import app.consent.state.ViewState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.Team

// The jobs NetworkViewModel launches (each one a `launch(block = ..., onFailed = null)` block) and the
// pieces they use, for the view model's calls and the screen's other coroutines (the
// initial-load lambda, the discoverability collector, the search and the click handlers).

/** A state that shows the network's data: the loaded lists. */
typealias NetworkDataState = ContactsUiState.Loaded

/** A team row was tapped: the screen opens the team. */
class TeamClicked(val team: Team) : NetworkEvent()

/** The discoverability rows were tapped: the screen opens the discoverability (privacy) settings. */
object DiscoverabilityInfoRequested : NetworkEvent()

/**
 * Initial load (as the screen's initial-load lambda states it): takes the user's current
 * discoverability and follows its later changes, lists the network, then syncs the contacts with
 * the server and lists them again.
 */
class NetworkJob(
    private val viewModel: NetworkViewModel,
    @Suppress("UNUSED_PARAMETER") callback: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val vm = viewModel
        val discoverability = vm.privacy.observePrivacyControls()
        // Set before anything is listed: the lists read it.
        vm.onDiscoverabilityChanged(discoverability.first())
        discoverability
            .drop(1)
            .distinctUntilChanged()
            .onEach { discoverable ->
                vm.onDiscoverabilityChanged(discoverable)
                // A change reruns the current search (or the full list) under the new value.
                vm.launch(block = { vm.search(vm.searchQuery) }, onFailed = null)
            }
            .launchIn(vm.viewModelScope)
        vm.search("")
        vm.contactRepository.syncContacts()
        vm.refresh()
    }
}

/** A section of the screen was chosen: a pull to refresh reloads the lists; the others go to the screen. */
class NetworkActionJob(
    private val section: NetworkSection,
    private val viewModel: NetworkViewModel,
    @Suppress("UNUSED_PARAMETER") callback: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val action = when (section) {
            NetworkSection.RefreshPulled -> {
                viewModel.refresh()
                return
            }
            NetworkSection.ConnectionRequests -> NetworkAction.connectionRequests
            NetworkSection.AddWorkspace -> NetworkAction.addWorkspace
            NetworkSection.AddWorkspaceCta -> NetworkAction.addWorkspaceCta
            NetworkSection.ShowMoreWorkspaces -> NetworkAction.showMore
            NetworkSection.ShowLessWorkspaces -> NetworkAction.showLess
            NetworkSection.AddConnections, NetworkSection.AddConnectionsCta -> NetworkAction.addConnections
        }
        viewModel.networkEvents.emit(action)
    }
}

/** A contact row was tapped: the screen opens the contact. */
class TeamSelectionLoader(
    @Suppress("UNUSED_PARAMETER") callback: Continuation<*>?,
    private val contact: Contact,
    private val viewModel: NetworkViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.networkEvents.emit(ContactClicked(contact))
    }
}

/** A team row was tapped: the screen opens the team. */
class TeamSelectionJob(
    private val viewModel: NetworkViewModel,
    private val team: Team,
    @Suppress("UNUSED_PARAMETER") callback: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.networkEvents.emit(TeamClicked(team))
    }
}

/** Puts [state] back as the screen's state, as it was before the directory reload. */
class RestoreStateJob(
    private val viewModel: NetworkViewModel,
    private val state: ViewState,
    @Suppress("UNUSED_PARAMETER") callback: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.setState(state)
    }
}

/** Builds the lists again for the current query (the full network when the query is empty). */
class ContactsStateBuilder(
    private val viewModel: NetworkViewModel,
    @Suppress("UNUSED_PARAMETER") callback: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.loadContacts(viewModel.searchQuery)
    }
}

/** The signed-in user's id, read once (the view model's user info source). */
class NetworkLazyState(private val viewModel: NetworkViewModel) : () -> String? {
    override fun invoke(): String? = viewModel.userInfoRepo.userId
}

/** The workspaces the directory lists: the other local workspaces, then the user's own. */
suspend fun ContactRepositoryApi.getDirectory(): List<WorkspaceModel> =
    (this as ContactRepository).getAccessibleWorkspaces()

/**
 * The directory's matches for [query]: colleagues (by workspace), departments and teams, in that
 * order. An empty query lists nothing (the directory makes no request for it).
 */
suspend fun ContactRepository.loadLists(
    query: String,
): Triple<List<WorkspaceContact>, List<DepartmentContacts>, List<TeamContact2>> =
    getContactBundle(query, null, true)
