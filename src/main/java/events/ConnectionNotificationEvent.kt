package events

import app.conversations.events.NotificationEvent

/**
 * Posted on the event bus when a connection notification is opened
 * ("type.open.connection": a request was accepted); the main screen shows the network tab.
 */
object ConnectionNotificationEvent : NotificationEvent()
