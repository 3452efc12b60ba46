/*
 * Holds the state of a participant picker: a paged list of all contacts, plus a view state made of
 * participant categories and suggested contacts. loadParticipants must run first. It stores the
 * preselected ids, builds the cached paged flow and starts collecting the suggestion and category
 * flows into uiState. Every contact or suggestion becomes a SelectableParticipantItem that is
 * marked selected when its id is in selectedIds, and the logged-in user is flagged as the current
 * user. Selection changes go through updateItemAt, which rebuilds one category and writes a new
 * IxreRaViewState back into uiState.
 */
package app.ixrera

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.call.ui.SelectableParticipantItem
import app.storage.GetCurrentLoginUserInteractor
import app.storage.SessionObserver
import app.consent.state.ViewState
import app.consent.state.ViewStateLoading
import app.ui.profile2.ProfileDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter
import nz.co.dravonia.app.infrastructure.models.SuggestedContact
import nz.co.dravonia.app.infrastructure.utils.ConversationUtils
import nz.co.dravonia.app.infrastructure.utils.Marker
import nz.co.dravonia.app.infrastructure.utils.SizeOption

class IxreRaViewModel(
    private val ixreRaInteractor: SessionObserver,
    private val getCurrentLoginUserInteractor: GetCurrentLoginUserInteractor,
    private val imageUrlResolver: Marker,
) : ViewModel() {

    private var inviteMode: Boolean = false
    /**
     * Stays at the loading state until the combined suggestion and category flows first emit;
     * afterwards it only ever holds an IxreRaViewState.
     */
    var uiState: ViewState by mutableStateOf<ViewState>(ViewStateLoading.instance)
        private set
    var participantsFlow: Flow<PagingData<SelectableParticipantItem>> = flowOf(PagingData.empty())
    /**
     * Ids of participants chosen before the screen opened; both contact ids and suggested-contact
     * user ids are matched against it.
     */
    var selectedIds: List<String> = emptyList()
    val selectedContacts = mutableSetOf<Contact>()

    /**
     * selectedIds is assigned before the flows are built, because lookupParticipant and
     * toParticipantItem read it while they map each item.
     */
    suspend fun loadParticipants(selectedParticipantIds: List<String>, inviteMode: Boolean) {
        selectedIds = selectedParticipantIds
        this.inviteMode = inviteMode
        // cachedIn comes after the mapping, so collectors share the already-converted pages for as
        // long as viewModelScope lives.
        participantsFlow = ixreRaInteractor
            .getPagedContacts()
            .map { pagingData -> pagingData.map { contact -> lookupParticipant(contact) } }
            .cachedIn(viewModelScope)
        val suggestedContactsFlow = ixreRaInteractor.getSuggestedContacts()
        val categoriesFlow = ixreRaInteractor.getParticipantCategories(false)
        // combine emits only once both flows have produced a value, then again whenever either one
        // emits; no search result exists at this point, so it is null.
        combine(suggestedContactsFlow, categoriesFlow) { suggestedContacts, participantCategoryItems ->
            IxreRaViewState(
                null,
                participantCategoryItems,
                suggestedContacts.map { toParticipantItem(it) },
            )
        }
            .onEach { uiState = it }
            .launchIn(viewModelScope)
    }

    /**
     * Returns null when no user is logged in, so no contact then counts as the current user.
     */
    suspend fun getCurrentUserId(): String? {
        // Use GetCurrentLoginUserInteractor to get current user info
        val userInfo = getCurrentLoginUserInteractor.getCurrentLoginUser()
        return userInfo?.userId
    }

    /**
     * A contact is selected when its id is in selectedIds or the caller passes isAlreadySelected;
     * the second flag is true exactly when selectedAt is given. Example: an id in selectedIds with
     * false and null yields selected true, second flag false. Each call fetches the current user
     * again.
     */
    suspend fun buildParticipantItem(contact: Contact, isAlreadySelected: Boolean, selectedAt: String?): SelectableParticipantItem {
        val isSelected = selectedIds.contains(contact.id)
        val currentUserId = getCurrentUserId()
        return contact.toSelectableParticipantItem(
            isSelected || isAlreadySelected,
            selectedAt != null,
            selectedAt,
            currentUserId,
            imageUrlResolver
        )
    }

    /**
     * Contacts without an active workspace or department fall under a null key that becomes "",
     * which sorts before any named department. Example: "Ward B", none, "Admin" gives "", "Admin",
     * "Ward B". Within each department, contacts are ordered by full name.
     */
    suspend fun groupByDepartment(currentWorkspaceId: String, suggestions: List<Contact>): List<DepartmentParticipantsItem> =
        suggestions.groupBy { contact ->
            ConversationUtils.findActiveWorkspace(currentWorkspaceId, contact)?.departmentName
        }.map { (departmentName, contacts) ->
            DepartmentParticipantsItem(
                departmentName ?: "",
                contacts.sortedWith(contactComparator).map { buildParticipantItem(it, false, null) }
            )
        }.sortedBy { it.departmentName }

    /**
     * If any participant in the category is unselected, the click selects all of them; if all are
     * already selected, it clears them. Example: three participants with one unselected, so all
     * three become selected. The cast throws if an entry is not a DepartmentParticipantsItem.
     */
    fun onParticipantCategoryClick(position: Int, participantCategoryItem: ParticipantCategoryItem) {
        val participants = participantCategoryItem.departmentParticipantsItems
            .flatMap { (it as DepartmentParticipantsItem).selectableParticipants }
        viewModelScope.launch {
            val isSelected = participants.any { !it.isPreselected }
            updateItemAt(position) { item -> item.withSelected(isSelected) }
        }
    }

    /**
     * The suggestion is read-only when its user id is already in selectedIds. The picture URL is
     * resolved at small size only when a picture exists. Position and department stay null, and
     * workspace details are hidden. The participant comes from a minimal Contact built from the
     * suggestion's fields.
     */
    private suspend fun toParticipantItem(suggestedContact: SuggestedContact): SelectableParticipantItem {
        val suggestedContactIsReadyOnly = selectedIds.contains(suggestedContact.userId)

        val currentUserInfo = getCurrentLoginUserInteractor.getCurrentLoginUser()
        val loggedInUserId = currentUserInfo?.userId

        return SelectableParticipantItem(
            suggestedContact.userId,
            ProfileDetails(
                suggestedContact.profilePic?.let { imageUrlResolver.resolveMediaUrl(it, SizeOption.Small) },
                suggestedContact.firstName,
                suggestedContact.lastName
            ),
            suggestedContactIsReadyOnly,
            suggestedContact.userId == loggedInUserId,
            PersonNameFormatter.formatFullName(suggestedContact),
            suggestedContact.identityVerified,
            suggestedContact.workspaceVerified,
            suggestedContact.professionVerified,
            suggestedContact.profession,
            null,
            null,
            false,
            Contact(
                id = suggestedContact.userId,
                title = suggestedContact.title,
                firstName = suggestedContact.firstName,
                lastName = suggestedContact.lastName,
                legalFirstName = suggestedContact.legalFirstName,
                profilePic = suggestedContact.profilePic,
            ).toParticipant(),
        )
    }

    /**
     * index selects a category, and the mapper is applied to every participant in every department
     * of that category. Nothing happens while uiState is not an IxreRaViewState. An out-of-range
     * index throws inside the coroutine.
     */
    fun updateItemAt(index: Int, onItemSelected: (SelectableParticipantItem) -> SelectableParticipantItem) {
        viewModelScope.launch {
            // uiState is read when the coroutine runs, so calls made one after another build on
            // each other's results instead of overwriting them.
            val currentState = uiState as? IxreRaViewState ?: return@launch
            val categories = currentState.participantCategoryItems.map { it as ParticipantCategoryItem }.toMutableList()
            val category = categories[index]
            val departments = category.departmentParticipantsItems.map { department ->
                department as DepartmentParticipantsItem
                department.copy(selectableParticipants = department.selectableParticipants.map(onItemSelected))
            }
            // Every field of the category except its departments is carried over unchanged.
            categories[index] = ParticipantCategoryItem(
                category.workspaceId, category.title, category.isLoading, category.isExpanded,
                category.isVerified, category.teamList, departments, category.isEmpty,
            )
            // A new state object is assigned, so observers of the mutable state see the change;
            // the search result and suggestions are kept.
            uiState = IxreRaViewState(currentState.searchResult, categories, currentState.suggestParticipants)
        }
    }

    /**
     * Only category participants are cleared, not suggestions; this is a no-op while still
     * loading.
     */
    fun deselectAll() {
        val currentState = uiState
        if (currentState is IxreRaViewState) {
            currentState.participantCategoryItems.indices.forEach { categoryIndex ->
                updateItemAt(categoryIndex) { item ->
                    item.withSelected(false)
                }
            }
        }
    }
}

/**
 * Compares full names in natural String order, which is case-sensitive: "Zoe A" sorts before "adam
 * B".
 */
private val contactComparator = Comparator<Contact> { first, second ->
    compareValues(PersonNameFormatter.formatFullName(first), PersonNameFormatter.formatFullName(second))
}

/**
 * The same participant with its selection (isPreselected) set to [selected].
 */
private fun SelectableParticipantItem.withSelected(selected: Boolean): SelectableParticipantItem =
    SelectableParticipantItem(
        userId, profileImageViewDetails, selected, isCurrentUser, fullName, isIdentityVerified,
        isWorkspaceVerified, isProfessionVerified, position, department, workspace, showWorkspaceDetails,
        participant,
    )
