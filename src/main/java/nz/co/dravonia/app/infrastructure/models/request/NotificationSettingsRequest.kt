/*
 * Holds two required boolean flags, one for workspace notifications and one for mention
 * notifications.
 */
package nz.co.dravonia.app.infrastructure.models.request

data class NotificationSettingsRequest(
    val workspaceNotificationEnabled: Boolean,
    val mentionNotificationEnabled: Boolean
)
