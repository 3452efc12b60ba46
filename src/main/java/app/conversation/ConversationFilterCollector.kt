/*
 * Transforms each value a Flow delivers according to the mode fixed at construction, casting the
 * value to the type that mode expects and comparing it against key. Modes 0, 1 and 3 emit exactly
 * one result per value (a boolean, a match or null, a list). Modes 2, 4 and the fallback either
 * forward the value unchanged or drop it.
 */
package app.conversation

import app.data.ConversationEntity
import app.model2.DoNotDisturbModel
import kotlinx.coroutines.flow.FlowCollector
import nz.co.dravonia.app.clean.data.model.response.DoNotDisturbResponse
import nz.co.dravonia.app.infrastructure.models.MediaDetailsModel
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel
import nz.co.dravonia.app.infrastructure.models.response.MessageResponseModel

// Filters or maps each value according to [mode] before passing it on to [downstream].
class ConversationFilterCollector(
    private val downstream: FlowCollector<Any?>,
    private val key: String,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Gathers the user ids of participants who have not left, across all entities;
                // entities with null participants add nothing, so an empty list emits false.
                val entities = value as List<ConversationEntity>
                val ids = ArrayList<String>()
                entities.forEach { entity ->
                    entity.participantIds?.let { participants ->
                        ids.addAll((participants as List<nz.co.dravonia.app.infrastructure.models.Participant>).filterNot { it.hasLeft }.map { it.userId })
                    }
                }
                downstream.emit(ids.contains(key))
            }
            // Emits null when no media id equals key, so downstream still receives a value.
            1 -> downstream.emit((value as List<MediaDetailsModel>).firstOrNull { it.id == key })
            2 -> {
                val model = value as DoNotDisturbModel
                if (model.userId == key) downstream.emit(model)
            }
            3 -> downstream.emit((value as List<MessageResponseModel>).filter { it.conversationId == key }
                .map { it.toDomainModel() })
            4 -> {
                val response = value as DoNotDisturbResponse
                if (response.userId == key) downstream.emit(response)
            }
            else ->
                if ((value as CharSequence).toString() != key) downstream.emit(value)
        }
    }
}
