package app.participants

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.storage.SessionObserver
import app.uistate.EmptyState
import app.uistate.LoadingState
import app.uistate.UiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.Participant

/**
 * What a participant search found for [query]: the user's connections, the colleagues in their
 * workspaces, and the workspace members grouped by department name.
 */
class ParticipantSearchResult(
    val query: String,
    val connectionItems: List<Contact>,
    val colleagues: List<Contact>,
    val workspaceDepartments: Map<String, List<Contact>>,
) : UiState()

/**
 * Searches the people a conversation's participants can be picked from, through the picker's
 * interactor (connections, colleagues, workspace departments). The participants already in the
 * conversation are left out of the results.
 */
class ParticipantSearchViewModel(
    private val ixreRaInteractor: SessionObserver,
) : ViewModel() {

    /** Loading until the first search completes, then the result or EmptyState. */
    var uiState: UiState by mutableStateOf(LoadingState)
        private set

    private var preselectedIds: Set<String> = emptySet()

    private var searchJob: Job? = null

    /** Remembers who is already in the conversation and runs the first search. */
    fun initialize(preselectedParticipants: List<Participant>, searchQuery: String) {
        preselectedIds = preselectedParticipants.map { it.userId }.toSet()
        search(searchQuery)
    }

    fun search(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            uiState = LoadingState
            val colleaguesFound = async { ixreRaInteractor.getContacts(query) }
            val departmentsFound = async { ixreRaInteractor.getWorkspacesByCompany(query) }
            val connections = ixreRaInteractor.searchContacts(query).filter { it.id !in preselectedIds }
            val colleagues = colleaguesFound.await().filter { it.id !in preselectedIds }
            val departments = LinkedHashMap<String, List<Contact>>()
            for ((department, members) in departmentsFound.await()) {
                val contacts = members.map { it.second }.filter { it.id !in preselectedIds }
                if (contacts.isEmpty()) continue
                // Departments of the same name in two workspaces share one section.
                departments[department.departmentName] = departments[department.departmentName].orEmpty() + contacts
            }
            uiState = if (connections.isEmpty() && colleagues.isEmpty() && departments.isEmpty()) {
                EmptyState
            } else {
                ParticipantSearchResult(query, connections, colleagues, departments)
            }
        }
    }
}
