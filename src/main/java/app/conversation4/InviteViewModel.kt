/*
 * Holds the invite screen's state for one conversation. Building it starts loadConversation
 * through launchWithState, on the dispatcher it was given. resetInviteUri fills in a missing
 * invite link for an admin, in order: check admin rights, check for an existing link, fetch an
 * invitation, persist the updated conversation, return it.
 */
package app.conversation4

import app.either.Right
import app.network.CeloApiService
import app.repository2.ConversationRepository
import app.repository2.UserInfoRepository
import app.repository2.UserInfoRepositoryImpl
import app.ui.viewmodel.BaseViewModel
import app.consent.state.ViewState
import app.consent.state.ViewStateLoading
import kotlinx.coroutines.CoroutineDispatcher
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel
import nz.co.dravonia.app.infrastructure.models.response.InvitationResponseModel
import nz.co.dravonia.app.infrastructure.utils.FlagHolder
import nz.co.dravonia.app.infrastructure.utils.safeCall

class InviteViewModel(val conversationId: String, val conversationRepository: ConversationRepository, val restAdapter: CeloApiService, val userInfoRepo: UserInfoRepository, val analytics: FlagHolder, dispatcher: kotlinx.coroutines.CoroutineDispatcher) : BaseViewModel(ViewStateLoading.instance, dispatcher) {
    var isAdmin: Boolean = false
    var lastInviteUri: String? = null
    private val coroutineDispatcher: CoroutineDispatcher = dispatcher

    /**
     * Returns the dispatcher passed to the constructor, so the base class runs work on the same
     * dispatcher it was built with.
     */
    override fun getDispatcher(): CoroutineDispatcher = coroutineDispatcher

    init {
        val load: suspend () -> Unit = { loadConversation() }
        launchWithState(load as Function1<*, *>, null)
    }

    // Fetches an invitation for the conversation when the current user is an admin and no invite link exists yet.
    suspend fun resetInviteUri(conversation: Conversation): Conversation {
        val sender = (userInfoRepo as UserInfoRepositoryImpl).getUserId()
        // A null participants list, or no participant that matches the current user id and is an
        // admin, returns the conversation unchanged.
        if (conversation.participants?.any { it.userId == sender && it.isAdmin } != true) return conversation
        // An existing link is kept, so an invitation is fetched only when none is stored.
        if (conversation.invitation?.uri != null) return conversation
        // safeCall turns a thrown failure into a non-Right result, so a failed fetch also returns
        // the original conversation.
        val response = safeCall { FetchConversationCoroutine(this@InviteViewModel)() }
        return if (response is Right) {
            val updated = conversation.copy(invitation = (response.value as InvitationResponseModel).toDomainModel())
            // The copy is written back before it is returned, so the repository and the caller
            // hold the same invitation.
            conversationRepository.insertConversation(updated)
            updated
        } else conversation
    }
}
