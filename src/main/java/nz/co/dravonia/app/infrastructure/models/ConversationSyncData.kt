/*
 * Pairs a conversation id with its last-modified time, which is kept as a string.
 */
package nz.co.dravonia.app.infrastructure.models

data class ConversationSyncData (
    val id: String,
    val lastModifiedOnUtc: String
    )
