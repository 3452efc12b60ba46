package app.contactdetails

import app.auth2.ContactSyncService
import app.auth2.CreateConversation
import nz.co.dravonia.app.infrastructure.models.Participant

/**
 * Creates a one-to-one chat with [participants] through the create-conversation interactor, which
 * the contact screen holds as a ContactSyncService (its implementation, sync.ConversationCreator,
 * is the CreateConversation that does the work). Returns the conversation's id, or null when it
 * could not be created.
 */
internal suspend fun createConversation(interactor: ContactSyncService, participants: List<Participant>): String? =
    (interactor as CreateConversation).createChatConversation(participants, null, null)
