package app.repository2

import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.domain.ConversationDomainMapperKt
import timber.log.Timber

/**
 * Fetches [conversationId] from the backend again and stores it for the signed-in user (the
 * conversation-updated and pinned signals). A failed fetch is only logged and gives null; the
 * stored copy then stays as it was.
 */
suspend fun ConversationRepository.fetchConversation(conversationId: String): Conversation? {
    val repository = this as ConversationRepositoryImpl
    val fetched = repository.conversationRemoteDatasource.getConversation(conversationId)
        .onFailure { Timber.e(it, "fetchConversation $conversationId") }
        .getOrNull() ?: return null
    val conversation = ConversationDomainMapperKt.toDomainModel(fetched, repository.userInfoRepo.getUserId())
    insertConversation(conversation)
    return conversation
}

/**
 * Applies a patient data and name change the backend reported for conversation [id] to the
 * stored copy (nothing is sent back); nothing happens when the conversation is not stored.
 */
suspend fun ConversationRepository.updatePatientData(id: String, patientData: PatientData?, name: String?) {
    val stored = getLocalConversation(id) ?: return
    insertConversation(stored.copy(patientData = patientData, name = name))
}
