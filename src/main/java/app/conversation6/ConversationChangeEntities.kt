package app.conversation6

import app.activityfeed.sync.ConversationChangeEntity
import app.activityfeed.sync.ConversationChangeType
import java.util.Date

/**
 * Kotlin-side helpers for the Java ConversationChangeEntity: a builder that takes its fields by
 * name, and the copy of a data class, so a pending change can be re-stored with one field changed.
 */
fun ConversationChangeEntity(
    conversationId: String,
    requestType: ConversationChangeType,
    requestTime: Date,
    retryCount: Int,
    participantIDs: List<String>
): ConversationChangeEntity =
    app.activityfeed.sync.ConversationChangeEntity(conversationId, requestType, requestTime, retryCount, participantIDs)

/** A copy of this change with the given fields replaced; the others are kept. */
fun ConversationChangeEntity.copy(
    conversationId: String = this.conversationId,
    requestType: ConversationChangeType = this.requestType,
    requestTime: Date = this.requestTime,
    retryCount: Int = this.retryCount,
    participantIDs: List<String> = this.participantIDs
): ConversationChangeEntity =
    app.activityfeed.sync.ConversationChangeEntity(conversationId, requestType, requestTime, retryCount, participantIDs)
