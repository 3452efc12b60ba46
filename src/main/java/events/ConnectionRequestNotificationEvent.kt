package events

import app.conversations.events.NotificationEvent

/**
 * Posted on the event bus when a pending connection request notification is opened
 * ("type.open.connection.request"); the main screen opens the connection requests screen.
 */
object ConnectionRequestNotificationEvent : NotificationEvent()
