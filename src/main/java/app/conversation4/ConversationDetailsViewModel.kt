/*
 * Holds the Compose state for a conversation details screen and runs its edits: adding and
 * removing participants, changing admin roles, renaming and leaving. Each suspend edit calls
 * setLoading(true) before its interactor call and setLoading(false) after it. conversationId must
 * be assigned before any of them runs. Failed leave or role calls set hasError, and leaving also
 * clears the isLeaving, isRemoving and isAdding flags.
 */
package app.conversation4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.auth2.ContactListener
import app.auth2.CreateConversation
import app.auth2.ConversationInteractor
import app.auth2.LeaveConversationInteractor
import app.storage.ConversationChangeInteractor
import app.storage.NetworkStatusInteractor
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.ParticipantRole
import nz.co.dravonia.app.infrastructure.utils.Marker

public class ConversationDetailsViewModel(
    public val conversationInteractor: ConversationInteractor,
    public val leaveConversationInteractor: LeaveConversationInteractor,
    public val conversationChangeInteractor: ConversationChangeInteractor,
    public val userInfoInteractor: ContactListener,
    public val createConversationInteractor: CreateConversation,
    public val networkStatusInteractor: NetworkStatusInteractor,
    public val imageUrlResolver: Marker,
) : ViewModel() {
    /**
     * The constructor does not set this. Reading it before it is assigned throws
     * UninitializedPropertyAccessException, so every interactor call below depends on the caller
     * setting it first.
     */
    public lateinit var conversationId: String

    public val conversationName: MutableState<String?> = mutableStateOf(null)

    /**
     * getConversation reads this cache, and renameConversation rewrites it locally after the
     * rename call.
     */
    public val conversationState: MutableState<ConversationDetailsUIO?> = mutableStateOf(null)

    public val loadingState: MutableState<Boolean> = mutableStateOf(false)

    /** The participant tapped in the list, whom the participant options sheet acts on. */
    public val imageUriState: MutableState<Participant?> = mutableStateOf(null)

    /**
     * Set back to false, together with isRemoving and isAdding, once leaveConversation finishes,
     * whether or not the call failed.
     */
    public val isLeaving: MutableState<Boolean> = mutableStateOf(false)

    public val isRemoving: MutableState<Boolean> = mutableStateOf(false)

    public val isAdding: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Only leaveConversation and setAdmin set this, when their result holds an exception; nothing
     * in this class sets it back to false.
     */
    public val hasError: MutableState<Boolean> = mutableStateOf(false)

    public suspend fun addParticipants(participants: List<Participant>) {
        setLoading(true)
        // Passes the new participants as the added list and an empty list as the removed one;
        // removeParticipant makes the same call with the lists swapped.
        conversationChangeInteractor.updateParticipants(conversationId, participants, emptyList())
        this.setLoading(false)
    }

    public fun getConversation(): ConversationDetailsUIO? {
        return conversationState.value
    }

    public suspend fun leaveConversation() {
        setLoading(true)
        val result = leaveConversationInteractor.leaveConversation(conversationId)
        if (result.exceptionOrNull() != null) {
            hasError.value = true
        }
        isLeaving.value = false
        isRemoving.value = false
        isAdding.value = false
        this.setLoading(false)
    }

    public suspend fun removeParticipant(participant: Participant) {
        setLoading(true)
        conversationChangeInteractor.updateParticipants(conversationId, emptyList(), listOf(participant))
        this.setLoading(false)
    }

    public fun setLoading(value: Boolean) {
        this.loadingState.value = value
    }

    public suspend fun setAdmin(participant: Participant, isAdmin: Boolean) {
        setLoading(true)
        // Builds a one-element list holding a copy of the participant, with role Administrator
        // when isAdmin is true and Contributor otherwise.
        val updated = listOf(
            participant.copy(role = if (isAdmin) ParticipantRole.Administrator else ParticipantRole.Contributor)
        )
        val result = conversationChangeInteractor.updateParticipantRoles(conversationId, updated)
        if (result.exceptionOrNull() != null) {
            hasError.value = true
        }
        this.setLoading(false)
    }

    public suspend fun renameConversation(name: String) {
        // Nothing to do when the name is unchanged.
        if (name == getConversation()?.conversationName) {
            return
        }
        setLoading(true)
        conversationChangeInteractor.renameConversation(conversationId, name)
        // Updates the cached details without a reload. If nothing is cached, let yields null and
        // the state stays null.
        conversationState.value = getConversation()?.let { ConversationDetailsUIO.copy(it, name, null, 2048) }
        this.setLoading(false)
    }
}
