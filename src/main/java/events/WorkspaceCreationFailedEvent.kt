package events

/**
 * Posted when creating a workspace failed on the server; the main screen shows the
 * "create workspace" error message.
 */
object WorkspaceCreationFailedEvent : MessageEvent()
