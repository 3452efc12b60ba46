/*
 * Runs a participant search for each new query and publishes the outcome through uiState, which
 * starts as loading. Each search first fetches connections, then fetches contacts and company
 * workspaces in parallel, and maps every result to a SelectableParticipantItem through
 * buildContactItem. A new query cancels the running search job, so only the latest query can set
 * the final state. The state ends as empty when all three groups are empty, or otherwise as an
 * IxreRaSearchResultViewState that carries the query.
 */
package app.ixrera

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.call.ui.SelectableParticipantItem
import app.model2.SimpleWorkspaceDepartmentModel
import app.storage.GetCurrentLoginUserInteractor
import app.storage.SessionObserver
import app.consent.state.ViewState
import app.consent.state.ViewStateEmpty
import app.consent.state.ViewStateLoading
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.utils.Marker

open class IxreRaViewModel2(
    private val ixreRaInteractor: SessionObserver,
    private val getCurrentLoginUserInteractor: GetCurrentLoginUserInteractor,
    private val imageUrlResolver: Marker
) : ViewModel() {

    /**
     * Backed by Compose state, so each assignment here recomposes any UI that reads it.
     */
    open var uiState: ViewState by mutableStateOf(ViewStateLoading.instance)
    /**
     * buildContactItem reads this to set isPreselected; a contact id found here shows as already
     * chosen.
     */
    private var selectedIds: List<String> = emptyList()
    private var searchJob: Job? = null

    open fun onQueryChanged(
        query: String
    ) {
        if (query.isEmpty()) return
        // A repeat of the shown query is skipped only while a result state is shown; after an
        // empty state, the same query searches again.
        if (query == (uiState as? IxreRaSearchResultViewState)?.query) return
        // Cancelling the previous job also cancels its async children, so an older, slower search
        // cannot overwrite the newer state.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            uiState = ViewStateLoading.instance

            val connections = ixreRaInteractor.searchContacts(query)
                .map { item -> buildContactItem(item, false, null) }

            // Both requests start only after searchContacts has returned, and then run side by
            // side.
            val deferredContacts = async { ixreRaInteractor.getContacts(query) }
            val deferredWorkspaces =
                async { ixreRaInteractor.getWorkspacesByCompany(query) }

            val colleagues = deferredContacts.await()
                .map { buildContactItem(it, showWorkspaceDetails = true, query = query) }

            val workspacesData = deferredWorkspaces.await()
            // A LinkedHashMap keeps the workspace and department groups in the order
            // workspacesData yields them, which is the order of their sections on screen.
            val departments = LinkedHashMap<SimpleWorkspaceDepartmentModel, List<SelectableParticipantItem>>()
            for ((simpleWorkspaceDepartmentModel, value) in workspacesData) {
                // Each value is a list of pairs whose second element is the Contact.
                val workspaceUsers = value.map { item -> buildContactItem(item.second, false, null) }
                departments[simpleWorkspaceDepartmentModel] = workspaceUsers
            }

            uiState = if (
                connections.isEmpty() &&
                colleagues.isEmpty() &&
                departments.isEmpty()
            ) ViewStateEmpty.instance else IxreRaSearchResultViewState(
                query,
                connections,
                colleagues,
                departments
            )
        }
    }

    /**
     * The current user is fetched again for every contact; when no user is logged in,
     * currentUserId is null and no item is marked as the current user.
     */
    suspend fun buildContactItem(
        contact: Contact,
        showWorkspaceDetails: Boolean,
        query: String?
    ): SelectableParticipantItem {
        return contact.toSelectableParticipantItem(
            isPreselected = contact.id in selectedIds,
            showWorkspaceDetails = showWorkspaceDetails,
            query = query,
            currentUserId = getCurrentLoginUserInteractor.getCurrentLoginUser()?.userId,
            imageUrlResolver = imageUrlResolver
        )
    }
}
