package app.feature

import app.data.MessageStatusEntity

/**
 * Kind 0 prints toString. Any other kind prints the marker, status and sync status.
 */
class MessageFormatter(private val kind: Int) {
    fun format(message: MessageStatusEntity): String {
        return when (kind) {
            0 -> message.toString()
            else -> "${message.messageMarker} ${message.status} ${message.syncStatus}"
        }
    }

    companion object {
        val plainFormatter = MessageFormatter(0)
        val detailFormatter = MessageFormatter(1)
    }
}
