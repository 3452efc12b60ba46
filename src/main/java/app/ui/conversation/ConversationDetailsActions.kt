package app.ui.conversation

import android.content.Context
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.conversation4.ConversationActions
import app.conversation4.ConversationDetailsUIO
import app.conversation4.ConversationDetailsViewModel
import app.conversation4.ConversationMappingLambda
import app.conversation4.ConversationOptions
import app.conversation4.ParticipantUpdater
import app.conversation4.uploadPhoto
import app.repository2.ConversationRepositoryImpl
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.ui.messages.conversation.observeConversation
import sync.ParticipantRepository

/*
 * What the conversation details screen (ConversationScreen) calls on its view model, built on the
 * states and the suspend members the view model already holds (app/conversation4): the dialog
 * flags are set and cleared by ConversationActions' kinds, a participant is selected by
 * ParticipantUpdater, and the photo is uploaded by uploadPhoto. setConversationId follows the
 * decompiled SetConversationIdCoroutine and LoadConversationCoroutine.
 */

/** The conversation as the screen shows it; null until the first update arrives. */
val ConversationDetailsViewModel.conversationDetails: ConversationDetailsUIO?
    get() = conversationState.value

/** The participant tapped in the list, whom the participant options sheet acts on. */
val ConversationDetailsViewModel.participant: State<Participant?>
    get() = imageUriState

/**
 * Records the conversation id, then maps every stored update of that conversation into the
 * screen's state for as long as the view model lives (SetConversationIdCoroutine).
 */
fun ConversationDetailsViewModel.setConversationId(conversationId: String) {
    this.conversationId = conversationId
    conversationInteractor.observeConversation(conversationId)
        .onEach { conversationState.value = toDetails(conversationId, it) }
        .launchIn(viewModelScope)
}

/**
 * LoadConversationCoroutine: the participants who have not left, the current user first and the
 * others by full name; the open sheet is carried over from the previous state.
 */
private fun ConversationDetailsViewModel.toDetails(conversationId: String, conversation: Conversation): ConversationDetailsUIO {
    val currentUser = conversation.currentUser
    val participants = conversation.participants
        ?.filter { it.leftOnUtc == null }
        ?.sortedWith(
            compareBy<Participant>(
                { it.userId != currentUser?.userId },
                { ConversationMappingLambda.participantMapper(it) as String },
            )
        )
        ?: emptyList()
    val photoId = conversation.photoId
    return ConversationDetailsUIO(
        conversationId,
        conversation.name ?: "",
        userInfoInteractor.currentUser,
        currentUser?.isAdmin ?: false,
        conversation.isCase(),
        conversation.isGroup(),
        currentUser?.hasLeft ?: true,
        conversation.patientData,
        conversation.invitation?.uri,
        participants,
        photoId?.let { imageUrlResolver.buildConversationMediaUrl(conversationId, it) },
        getConversation()?.bottomSheetType,
    )
}

/**
 * The participant picker's result holds the conversation's participants as picked there; those
 * not yet in the conversation are added (nothing happens when there are none).
 */
suspend fun ConversationDetailsViewModel.onParticipantsAdded(result: List<Participant>) {
    val current = getConversation()?.participantsList.orEmpty().map { it.userId }.toSet()
    val added = result.filter { it.userId !in current }
    if (added.isNotEmpty()) {
        addParticipants(added)
    }
}

/** Opens the participant options for [participant]; false for the current user (ParticipantUpdater). */
fun ConversationDetailsViewModel.onParticipantSelected(participant: Participant): Boolean =
    ParticipantUpdater(this).invoke(participant)

/**
 * Renames the conversation (the screen's [conversationId]) to [name]; the change interactor sends
 * it, or queues it while offline. The context the screen passes is not needed here.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun ConversationDetailsViewModel.onNameEdited(context: Context, conversationId: String, name: String) =
    renameConversation(name)

/** Asks which leave dialog applies: confirm, assign another admin first, or last member. */
fun ConversationDetailsViewModel.onLeaveClick() = ConversationActions(0, this).invoke()

fun ConversationDetailsViewModel.onCancelLeave() = ConversationActions(1, this).invoke()

fun ConversationDetailsViewModel.onAssignNewAdminClick() = ConversationActions(2, this).invoke()

fun ConversationDetailsViewModel.onCancelLastMemberClick() = ConversationActions(3, this).invoke()

fun ConversationDetailsViewModel.onErrorClick() = ConversationActions(4, this).invoke()

/** Leaves the conversation; the screen closes once it is left (a failure shows the error dialog). */
suspend fun ConversationDetailsViewModel.onConfirmLeaveClick(finishActivity: () -> Unit) {
    leaveConversation()
    if (!hasError.value) {
        finishActivity()
    }
}

/** Opens the one-on-one conversation with the user [userId] (LookupUserIdCoroutine). */
suspend fun ConversationDetailsViewModel.onSecureMessageClick(userId: String?, navigateToConversation: (String) -> Unit) {
    if (userId == null) return
    setLoading(true)
    val conversationId = createConversationInteractor.createOneOnOneConversation(userId)
    setLoading(false)
    if (conversationId != null) navigateToConversation(conversationId)
}

suspend fun ConversationDetailsViewModel.onAddAdminClick(participant: Participant) = setAdmin(participant, true)

suspend fun ConversationDetailsViewModel.onRemoveAdminClick(participant: Participant) = setAdmin(participant, false)

suspend fun ConversationDetailsViewModel.onRemoveFromConversationClick(participant: Participant) =
    removeParticipant(participant)

/**
 * Chooses the group photo sheet (ConversationOptions.second), which the screen then shows. The
 * context the screen passes is not needed here.
 */
@Suppress("UNUSED_PARAMETER")
fun ConversationDetailsViewModel.onEditGroupPhotoClick(context: Context) {
    conversationState.value = getConversation()?.let { ConversationDetailsUIO.copy(it, null, ConversationOptions.second, 2) }
}

/** Uploads the cropped image at [imagePath] as the conversation's photo (ConversationIdAction, upload mode). */
fun ConversationDetailsViewModel.onImageCropped(context: Context, imagePath: String) {
    viewModelScope.launch { uploadPhoto(imagePath, context) }
}

/**
 * Removes the photo of the conversation [conversationId] on the backend (DELETE
 * api/v2/Conversations/{id}/profilePhoto, which the remote data source sends under the name
 * markAsRead) and drops it from the stored copy, so the screen shows the placeholder. A failure
 * puts "something went wrong" in the screen's message. The graph's interactor is
 * sync.ParticipantRepository over ConversationRepositoryImpl, or the casts throw.
 */
fun ConversationDetailsViewModel.onRemoveGroupPhotoClick(context: Context, conversationId: String) {
    viewModelScope.launch {
        setLoading(true)
        val repository = (conversationInteractor as ParticipantRepository).repository as ConversationRepositoryImpl
        val result = repository.conversationRemoteDatasource.markAsRead(conversationId)
        if (result.isSuccess) {
            repository.getLocalConversation(conversationId)?.let {
                repository.insertConversation(it.copy(photoId = null))
            }
        } else {
            conversationName.value = context.getString(R.string.something_went_wrong)
        }
        setLoading(false)
    }
}

/** The screen's message (held in conversationName) has been shown. */
fun ConversationDetailsViewModel.clearErrorMessage() {
    conversationName.value = null
}
