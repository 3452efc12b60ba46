/*
 * Serves the conversation interactor calls by delegating each one to the wrapped conversation
 * repository. Two calls add steps: a participant fetched remotely is saved locally, and a photo
 * upload can delete its source afterwards.
 */
package sync

import app.auth2.ConversationInteractor
import app.repository2.ConversationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ParticipantRepository(private val store: ConversationRepository) : ConversationInteractor {

    /** The conversation repository, as the conversation screens read it. */
    val repository: ConversationRepository get() = store

    override suspend fun fetchUser(conversationId: String) =
            store.getLocalConversation(conversationId)

    override suspend fun fetchConversation(conversationId: String) =
            store.getOrFetchConversation(conversationId)

    override suspend fun fetchParticipant(conversationId: String, userId: String) = store
            .getRemoteParticipant(conversationId, userId)
            ?.also {
                // Runs only when the remote lookup returned a participant, because of the safe
                // call; a null result is returned without saving.
                this@ParticipantRepository.store.saveParticipants(conversationId, listOf(it))
            }

    override suspend fun createConversation(conversationId: String, uri: String, removeExternal: Boolean) =
            store.uploadConversationPhoto(conversationId, uri).also {
                if (removeExternal)
                    // withContext suspends until the delete job finishes on the IO dispatcher, so
                    // the upload result from also is returned only after deletion.
                    @Suppress("UNCHECKED_CAST") withContext(Dispatchers.IO, GroupPhotoDeleteJob(uri, null) as suspend CoroutineScope.() -> Any?)
            }
}
