/*
 * Exposes Compose state holding department-grouped participant lists for starting a team chat.
 * loadContacts cancels any earlier collection, then collects the workspace database flow in
 * viewModelScope. Each emission is grouped by the creator role's active workspace department,
 * sorted, mapped to selectable items and published to uiState. uiState starts as loading and
 * changes only when the first emission arrives. Clicks are passed on to a callback from a
 * coroutine.
 */
package app.contacts4

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consent.state.ViewState
import app.consent.state.ViewStateLoading
import app.consent.state.ViewStateSuccess
import app.consent.state.ViewStateSuccessWithData
import app.ixrera.DepartmentParticipantsItem
import app.call.ui.SelectableParticipantItem
import app.ixrera.toSelectableParticipantItem
import app.storage.GetCurrentLoginUserInteractor
import app.storage.NewTeamChatInteractor
import app.storage.SessionObserver
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.utils.Marker
import nz.co.dravonia.app.infrastructure.utils.ConversationUtils.findActiveWorkspace

class NewTeamChatViewModel(
    private val ixreRaInteractor: SessionObserver,
    private val newTeamChatInteractor: NewTeamChatInteractor,
    private val getCurrentLoginUserInteractor: GetCurrentLoginUserInteractor,
    private val imageUrlResolver: Marker
) : ViewModel() {

    /**
     * Holds the loading instance until the database flow first emits, then a new
     * ViewStateSuccessWithData on every emission.
     */
    val uiState = mutableStateOf<ViewState>(ViewStateLoading.instance)

    private val selectedContacts = mutableSetOf<Contact>()

    private var contactsJob: Job? = null

    internal suspend fun loadContacts(creatorId: String, creatorRole: String) {
        val partners = newTeamChatInteractor.getPartnerWorkspaceIds(creatorId)
        selectedContacts.clear()

        // launchIn returns at once. Each call replaces the previous collector in viewModelScope;
        // the current one updates uiState on every database emission until replaced or cleared.
        contactsJob?.cancel()
        contactsJob = ixreRaInteractor.getWorkspacesFromDatabase()
            .map { contacts ->
                mapContactsToFlatListItems(creatorRole, contacts)
            }
            .onEach { flatList ->
                uiState.value = ViewStateSuccessWithData(flatList)
            }.launchIn(viewModelScope)
    }

    private suspend fun mapContactsToFlatListItems(
        creatorRole: String,
        contacts: List<Contact>
    ): List<DepartmentParticipantsItem> {
        // A contact with no active workspace for the role, or with a null department name, lands
        // in the group keyed by null.
        val grouped = contacts.groupBy { contact ->
            findActiveWorkspace(creatorRole, contact)?.departmentName
        }

        // The null group is named "" and so sorts first. For example, keys "Surgery", null and
        // "ICU" come out as "", "ICU", "Surgery", and people inside each group are ordered by
        // firstName.
        return grouped.map { (department, people) ->
            DepartmentParticipantsItem(
                departmentName = department ?: "",
                selectableParticipants =
                    people
                        .sortedBy { it.firstName }
                        .map { toContactItem(it, workspaceId = null) }
            )
        }.sortedBy { it.departmentName }
    }

    private suspend fun toContactItem(contact: Contact, workspaceId: String?): SelectableParticipantItem {
        // Fetched again for every contact mapped. A null user leaves currentUserId null rather
        // than failing the mapping.
        val currentUser = getCurrentLoginUserInteractor.getCurrentLoginUser()
        return contact.toSelectableParticipantItem(
            isPreselected = false,
            showWorkspaceDetails = false,
            query = workspaceId,
            currentUserId = currentUser?.userId,
            imageUrlResolver
        )
    }

    fun onParticipantClicked(position: Int, onResult: (Int) -> Unit) {
        // onResult runs in a viewModelScope coroutine, so it is not invoked once the view model
        // has been cleared.
        viewModelScope.launch {
            onResult(position)
        }
    }
}
