package app.chat.externalchat

import app.consent.state.ViewState
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.PatientData

/**
 * The external chat details screen's state as the screen reads it: the view model's
 * [ExternalChatDetailsSuccessState] with typed fields. [selectedParticipant] pairs the participant
 * whose actions are open with whether they can be messaged; [error] is the last failure to leave.
 */
class ExternalChatDetailsState(
    val patientData: PatientData,
    val internalParticipants: List<Participant>,
    val isAdmin: Boolean,
    val currentUserId: String,
    val isEditable: Boolean,
    val dialog: ExternalChatDialog?,
    val selectedParticipant: Pair<Participant, Boolean>?,
    val isToExitScreen: Boolean,
    val error: Throwable?,
) : ViewState()

/** The state for the screen: a success state becomes [ExternalChatDetailsState], others stay as they are. */
@Suppress("UNCHECKED_CAST")
val ExternalChatViewModel.detailsState: ViewState
    get() = when (val state = currentState) {
        is ExternalChatDetailsSuccessState -> ExternalChatDetailsState(
            patientData = state.patientData,
            internalParticipants = state.internalParticipants.filterIsInstance<Participant>(),
            isAdmin = state.isAdmin,
            currentUserId = state.currentUserId,
            // Someone who has left the chat can no longer change its details.
            isEditable = !state.hasLeft,
            dialog = state.dialogToShow,
            selectedParticipant = state.selectedParticipantInfo as Pair<Participant, Boolean>?,
            isToExitScreen = state.isToExitScreen,
            error = state.leaveExternalChatException,
        )
        else -> state
    }
