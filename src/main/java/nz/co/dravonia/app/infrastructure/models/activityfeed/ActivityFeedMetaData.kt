/*
 * Describes the payload behind an activity feed entry as one of four variants. The workspace, team
 * and general variants hold identical fields: id, name, content, an optional profile picture, a
 * user and a type. Only Message adds conversation, read-state and deletion details.
 */
package nz.co.dravonia.app.infrastructure.models.activityfeed

import java.util.Date
import nz.co.dravonia.app.infrastructure.models.SuggestedContact
import nz.co.dravonia.app.infrastructure.models.response.ConversationTypeResponse

/**
 * Because this class is sealed, a when over its variants can be exhaustive without an else branch,
 * and adding a variant makes those expressions fail to compile until it is handled.
 */
sealed class ActivityFeedMetaData {
    data class WorkspaceMetaData(
        val id: String,
        val name: String,
        val content: String,
        val profilePic: String?,
        val user: SuggestedContact,
        val type: ActivityFeedMetaDataType
    ): ActivityFeedMetaData()

    data class TeamMetaData(
        val id: String,
        val name: String,
        val content: String,
        val profilePic: String?,
        val user: SuggestedContact,
        val type: ActivityFeedMetaDataType
    ): ActivityFeedMetaData()

    /**
     * Equality covers all twelve fields, including read, so two Message values differing only in
     * read state are unequal; deletedBy and deletedOnUtc are separately nullable.
     */
    data class Message(
        val id: String,
        val name: String,
        val content: String,
        val profilePic: String?,
        val user: SuggestedContact,
        val type: ActivityFeedMetaDataType,
        val marker: String,
        val read: Boolean,
        val conversationType: ConversationTypeResponse,
        val conversationId: String,
        val deletedBy: String?,
        val deletedOnUtc: Date?
    ): ActivityFeedMetaData()

    data class GeneralMetaData(
        val id: String,
        val name: String,
        val content: String,
        val profilePic: String?,
        val user: SuggestedContact,
        val type: ActivityFeedMetaDataType
    ): ActivityFeedMetaData()
}
