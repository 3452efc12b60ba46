/*
 * Works as a plain (Any?) -> Unit listener that casts each incoming payload according to its fixed
 * SignalType. It then runs the matching job against the ConversationRepository. UPDATE payloads go
 * to ConversationUpdateJob and PINNED payloads go to ConversationPinnedSignalHandler, while a null
 * payload is only logged.
 */
package app.repository2

import kotlinx.coroutines.runBlocking
import timber.log.Timber
import nz.co.dravonia.app.clean.data.model.response.ConversationPinnedUpdateResponse
import nz.co.dravonia.app.clean.data.model.response.ConversationUpdateResponse

/**
 * Handles conversation update and pinned-update signals.
 */
class ConversationSignalHandler(
    val type: SignalType,
    val repository: ConversationRepository
) : (Any?) -> Unit {
    enum class SignalType {
        UPDATE,
        PINNED
    }
    override fun invoke(p1: Any?) {
        when(type) {
            SignalType.UPDATE -> {
                // A non-null payload of any other type throws ClassCastException here.
                val response = p1 as ConversationUpdateResponse?
                if (response != null) {
                    val job = ConversationUpdateJob(response, repository)
                    // runBlocking holds the calling thread until the suspend job finishes, because
                    // invoke itself cannot suspend.
                    runBlocking { job() }
                } else {
                    Timber.d("observeConversationUpdates conversationSignal null")
                }
            }
            SignalType.PINNED -> {
                val response = p1 as ConversationPinnedUpdateResponse?
                if (response != null) {
                    val job = ConversationPinnedSignalHandler(response, repository)
                    runBlocking { job(this) }
                } else {
                    Timber.d("observeConversationPinnedUpdates conversationPinnedSignal null")
                }
            }
        }

    }
}
