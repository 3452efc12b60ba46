/*
 * Holds the Compose state for a team chat screen and finds or creates conversations for it. For
 * the selected team, the lookup key is the current user id joined to the team id, and a team chat
 * is created when none is found. For a member's contact, the key is the sorted pair of ids joined
 * with an underscore, and a chat with the contact as its only participant is created when missing.
 * The UI reads the many flag states, which the setters only assign. makeAdministrator reaches the
 * team repository through this view model.
 */
package app.chat.externalchat

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.repository2.ContactRepository
import app.repository2.ConversationRepository
import app.repository2.TeamRepository
import app.repository2.UserInfoRepository
import app.auth2.CreateConversation
import logging.AppLogger
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.Profession
import nz.co.dravonia.app.infrastructure.models.Team
import nz.co.dravonia.app.infrastructure.models.TeamMemberRole
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus
import app.consent.state.ViewState
import app.consent.state.ViewStateNone

class TeamChatViewModel(
    internal val teamRepository: TeamRepository,
    private val userInfoRepo: UserInfoRepository,
    private val conversationRepo: ConversationRepository,
    private val contactRepo: ContactRepository,
    private val createConversationInteractor: CreateConversation
) : ViewModel() {

    var teamId: String? = null



    /**
     * Must be set before openTeamConversation is called, otherwise that call returns null without
     * any lookup.
     */
    val selectedTeam = mutableStateOf<Team?>(null)

    val selectedContacts =
        mutableStateOf<ViewState>(ViewStateNone.instance)

    val activeConversation =
        mutableStateOf<Conversation?>(null)



    /**
     * Plain state holders that the UI observes. The setters below assign values with no checks or
     * side effects.
     */
    val isLoading = mutableStateOf(false)
    val isSending = mutableStateOf(false)
    val searchQuery = mutableStateOf("")
    val draftMessage = mutableStateOf("")
    val errorMessage = mutableStateOf("")
    val isTeamAdmin = mutableStateOf(false)


    val showLeaveDialog = mutableStateOf(false)
    val showLoadingSpinner = mutableStateOf(false)
    val showingMembers = mutableStateOf(false)
    val showTeamDetails = mutableStateOf(false)
    val canEditTeam = mutableStateOf(false)
    val showContactPicker = mutableStateOf(false)

    fun getCurrentUserId(): String? = userInfoRepo.getUserId()

    fun setShowingMembers(show: Boolean) {
        showingMembers.value = show
    }

    fun setShowContactPicker(show: Boolean) {
        showContactPicker.value = show
    }

    fun setShowTeamDetails(show:Boolean){
        showTeamDetails.value = show
    }

    fun setShowLoadingSpinner(show: Boolean){
        showLoadingSpinner.value = show
    }

    /**
     * The id of the user's conversation with the selected team, created when there is none yet
     * (the team screen's secure-message button); null when no team is selected or creation fails.
     */
    suspend fun openTeamConversation(): String? = getOrCreateTeamConversationId()


    /**
     * A null selectedTeam returns null early, so no lookup or creation happens.
     */
    private suspend fun getOrCreateTeamConversationId(): String? {
        val team = selectedTeam.value ?: return null

        AppLogger.log("look for the conversation with team: ${team.name} - ${team.id}...")

        // Search for existing conversation by participants
        val participantIds = "${getCurrentUserId()}_${team.id}"
        // Key example: user u1 and team t9 give "u1_t9". Unlike the contact key, the parts are not
        // sorted.
        var conversationId =
            conversationRepo.getOrFetchConversation(participantIds)?.id

        AppLogger.log("found conversation id: $conversationId")

        // Create new conversation if doesn't exist
        if (conversationId == null) {
            // Sends a single pair of team id and team name, with a missing name sent as "". The
            // result is returned as is, including null.
            conversationId = createConversationInteractor.createTeamChat(
                null,
                false,
                arrayOf<Pair<String, String?>>(team.id to (team.name ?: ""))
            )
        }

        return conversationId
    }

    /**
     * Returns null when the member or the member's contact is missing.
     */
    internal suspend fun getOrCreateContactConversationId(
        teamMember: Team.TeamMember?
    ): String? {
        val member = teamMember ?: return null
        val contact = member.contact ?: return null

        // Search for existing conversation by participants
        val participantIds = listOf(
            getCurrentUserId() ?: "", contact.id
        )
            .sorted()
            .joinToString(separator = "_")

        // Key example: user u2 and contact a1 sort to "a1_u2", so the order of the ids does not
        // matter. A null user id becomes "", which sorts first and gives "_a1".
        var conversationId =
            conversationRepo.getOrFetchConversation(participantIds)?.id

        // Create new conversation if doesn't exist
        if (conversationId == null) {
            // Creates a conversation with only the contact as a participant. Each verified flag
            // maps to VERIFIED or UNVERIFIED, a null profession becomes "", and the participant is
            // not external.
            conversationId = createConversationInteractor.createChatConversation(
                listOf(
                    Participant(
                        userId = contact.id,
                        first = contact.firstName,
                        last = contact.lastName,
                        profilePic = contact.profilePic,
                        identityVerificationStatus = if (contact.identityVerified) {
                            VerificationStatus.VERIFIED
                        } else {
                            VerificationStatus.UNVERIFIED
                        },
                        professions = listOf(
                            Profession(
                                if (contact.professionVerified) {
                                    VerificationStatus.VERIFIED
                                } else {
                                    VerificationStatus.UNVERIFIED
                                },
                                "",
                                contact.profession ?: ""
                            )
                        ),
                        isExternal = false
                    )
                ),
                null,
                null
            )
        }

        // Either the existing id or the newly created one. It is null only when the lookup finds
        // nothing and creation also returns null.
        return conversationId
    }

}

/**
 * Makes the member an administrator of their team; the repository saves the team the server
 * returns, so the member list shows the new role.
 */
suspend fun makeAdministrator(viewModel: TeamChatViewModel, member: Team.TeamMember) {
    // Always requests Administrator, even for a member who already holds that role.
    viewModel.teamRepository.updateMemberRole(member, TeamMemberRole.Administrator)
}
