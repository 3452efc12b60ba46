package app.chat.externalchat

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.consent.state.ViewStateBase
import app.repository2.observeConversation
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.ParticipantRole

// What the external chat details screen asks of ExternalChatViewModel. Each change of the screen
// state copies the current ExternalChatDetailsSuccessState; the copy mask keeps every field whose
// bit is set (1 isAdmin, 2 patientData, 4 participants, 8 selection, 0x10 user id, 0x20 hasLeft,
// 0x40 exit flag, 0x80 dialog, 0x100 leave error).

private const val KEEP_ALL = 0x1FF

private inline fun ExternalChatViewModel.updateDetails(
    block: (ExternalChatDetailsSuccessState) -> ExternalChatDetailsSuccessState,
) {
    val state = currentState as? ExternalChatDetailsSuccessState ?: return
    setCurrentState(block(state))
}

private fun ExternalChatViewModel.withSelection(selection: Pair<Participant, Boolean>?) = updateDetails {
    ExternalChatDetailsSuccessState.copy(it, false, null, null, selection, null, false, false, null, null, KEEP_ALL and 8.inv())
}

private fun ExternalChatViewModel.withDialog(dialog: ExternalChatDialog?) = updateDetails {
    ExternalChatDetailsSuccessState.copy(it, false, null, null, null, null, false, false, dialog, null, KEEP_ALL and 0x80.inv())
}

/** True while a change to the chat is being sent. */
@Suppress("UNCHECKED_CAST")
val ExternalChatViewModel.isUpdating: State<Boolean>
    get() = isLoading as State<Boolean>

/**
 * Follows the conversation and turns each version of it into the screen state (as
 * ObserveConversationCollector does): the patient details, the internal (non-external)
 * participants, whether the signed-in user is an administrator and whether they have left. The
 * selection, exit flag, dialog and leave error of the current state are kept. Without patient
 * details or a signed-in user the state is a plain ViewStateBase. The conversation comes from the
 * interactor's conversation repository, as LeaveExternalChatUseCase reads it. Runs until cancelled.
 */
suspend fun ExternalChatViewModel.loadConversation(conversationId: String) {
    externalChatInteractor.repository.observeConversation(conversationId).collect { conversation: Conversation? ->
        showConversation(conversation)
    }
}

private fun ExternalChatViewModel.showConversation(conversation: Conversation?) {
    val patientData = conversation?.patientData
    val currentUserId = loginUserStatusInteractor.currentUser
    if (patientData == null || currentUserId == null) {
        setCurrentState(ViewStateBase())
        return
    }
    val participants = conversation.participants.orEmpty()
    val isAdmin = participants.any { it.role == ParticipantRole.Administrator && it.userId == currentUserId }
    val hasLeft = participants.none { it.userId == currentUserId }
    val internalParticipants = ArrayList(participants.filter { !it.isExternal })
    val existing = currentState as? ExternalChatDetailsSuccessState
    val state = if (existing != null) {
        ExternalChatDetailsSuccessState.copy(
            existing, isAdmin, patientData, internalParticipants, null, currentUserId, hasLeft, false, null, null, 0x1C8,
        )
    } else {
        ExternalChatDetailsSuccessState(isAdmin, patientData, internalParticipants, null, currentUserId, hasLeft, false, null, null)
            .also { externalChatDetailsState = it }
    }
    setCurrentState(state)
}

/**
 * Adds the participants picked in the participant picker to the conversation; those already in it
 * are skipped.
 */
fun ExternalChatViewModel.onParticipantsAdded(conversationId: String, participants: List<Participant>) {
    val state = currentState as? ExternalChatDetailsSuccessState ?: return
    val present = state.internalParticipants.filterIsInstance<Participant>().map { it.userId }.toSet()
    val added = participants.filter { it.userId !in present }
    if (added.isEmpty()) return
    viewModelScope.launch {
        isLoading.value = true
        try {
            conversationChangeInteractor.updateParticipants(conversationId, added, emptyList())
        } finally {
            isLoading.value = false
        }
    }
}

/** Opens the actions of [participant]; they can be messaged unless they are the signed-in user. */
fun ExternalChatViewModel.selectParticipant(participant: Participant) {
    val state = currentState as? ExternalChatDetailsSuccessState ?: return
    withSelection(participant to (participant.userId != state.currentUserId))
}

/** Closes the participant actions. */
fun ExternalChatViewModel.dismissParticipantActions() = withSelection(null)

/**
 * The actions sheet was closed: the selection goes, unless a confirmation about the selected
 * participant is showing.
 */
fun ExternalChatViewModel.onBottomSheetHidden() {
    val state = currentState as? ExternalChatDetailsSuccessState ?: return
    if (state.dialogToShow == null) withSelection(null)
}

/** Asks to confirm removing the selected participant. */
fun ExternalChatViewModel.showRemoveConfirmation() = withDialog(ExternalChatDialog.DeletionConfirmation)

/** Asks to confirm leaving the chat. */
fun ExternalChatViewModel.showLeaveConfirmation() = withDialog(ExternalChatDialog.ConfirmationDialog)

/** Closes the dialog shown, and with it the selection it was about. */
fun ExternalChatViewModel.dismissDialog() = updateDetails {
    ExternalChatDetailsSuccessState.copy(it, false, null, null, null, null, false, false, null, null, KEEP_ALL and (8 or 0x80).inv())
}

/** Leaves the chat; on success the screen is told to close, on failure the error dialog shows. */
fun ExternalChatViewModel.leaveConversation(conversationId: String) {
    viewModelScope.launch { LeaveConversationAction(this@leaveConversation, conversationId).invoke() }
}

/** Removes [participant] from the chat. */
fun ExternalChatViewModel.removeParticipant(conversationId: String, participant: Participant) {
    viewModelScope.launch { RemoveParticipantAction(this@removeParticipant, conversationId, participant).invoke() }
}

/** Makes the administrator [participant] a contributor. */
fun ExternalChatViewModel.removeAdmin(conversationId: String, participant: Participant) {
    if (!participant.isAdmin) return
    viewModelScope.launch { ChangeParticipantRoleAction(this@removeAdmin, conversationId, participant).invoke() }
}

/** Makes [participant] an administrator. */
fun ExternalChatViewModel.makeAdmin(conversationId: String, participant: Participant) {
    if (participant.isAdmin) return
    viewModelScope.launch { ChangeParticipantRoleAction(this@makeAdmin, conversationId, participant).invoke() }
}
