/*
 * Names one conversation participant by an optional user id or team id.
 */
package nz.co.dravonia.app.infrastructure.models.request

class ConversationParticipantRequest (
    val userId: String? = null,
    val teamId: String? = null
)
