package app.auth2

import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import org.threeten.bp.LocalDate

/**
 * Creates conversations of every kind and returns the id of the created (or already existing)
 * conversation; null when it could not be created. Implemented by sync.ConversationCreator.
 * View models hold it as their createConversationInteractor.
 */
interface CreateConversation {
    suspend fun createCaseConversation(
        participants: List<Participant>,
        title: String,
        patientData: PatientData?,
        patientFileDetails: PatientFileDetails?,
        mediaList: List<MediaModel>?
    ): String?

    suspend fun createChatConversation(
        participants: List<Participant>,
        patientFileDetails: PatientFileDetails?,
        mediaList: List<MediaModel>?
    ): String?

    suspend fun createExternalChat(
        conversationId: String,
        firstName: String,
        lastName: String,
        dateOfBirth: LocalDate?,
        externalNumber: String,
    ): Result<String>

    suspend fun createGroupConversation(
        participants: List<Participant>,
        title: String,
        patientFileDetails: PatientFileDetails?,
        mediaList: List<MediaModel>?
    ): String?

    suspend fun createSelfChat(): Result<Unit>

    suspend fun createTeamChat(
        contact: Contact?,
        isMemberOfTeam: Boolean,
        teamIds: Array<Pair<String, String?>>
    ): String?

    /** The one-on-one conversation with [contactId]; an existing local one is returned as is. */
    suspend fun createOneOnOneConversation(contactId: String): String?

    suspend fun getOrCreateConversation(teamId: Pair<String, String?>, contact: Contact?): String?
}
