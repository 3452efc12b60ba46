package nz.co.dravonia.app.ui.messages.conversation

import app.auth.session.UserStatusTracker
import app.auth2.ConversationInteractor
import app.repository2.observeConversation
import app.repository2.observeParticipants
import app.storage.Logger2
import kotlinx.coroutines.flow.Flow
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.Participant
import sync.ParticipantRepository

/*
 * What ConversationViewModel reads from its interactors, as the first commit calls it: the
 * conversation interactor's repository (sync.ParticipantRepository.repository, which the
 * conversation screens read) and the user's limits (UserStatusTracker). The graph gives those
 * implementations; another implementation makes the casts throw.
 */

/** The stored conversation [conversationId] as it changes (the repository's observeConversation). */
fun ConversationInteractor.observeConversation(conversationId: String): Flow<Conversation> =
    (this as ParticipantRepository).repository.observeConversation(conversationId)

/** The participants of the stored conversation [conversationId] as they change. */
fun ConversationInteractor.observeParticipants(conversationId: String): Flow<List<Participant>> =
    (this as ParticipantRepository).repository.observeParticipants(conversationId)

/** Stores [participants] as the participant list of [conversationId]. */
suspend fun ConversationInteractor.updateParticipants(conversationId: String, participants: List<Participant>) =
    (this as ParticipantRepository).repository.saveParticipants(conversationId, participants)

/**
 * Whether the user's limits let them start video calls (startVideoCallUI, false while no limits are
 * stored); the conversation screen pairs it with the block state, as a call can be started only in
 * a chat that is not blocked.
 */
val Logger2.statusFlow: Flow<Boolean>
    get() = (this as UserStatusTracker).extraLimitEnabled
