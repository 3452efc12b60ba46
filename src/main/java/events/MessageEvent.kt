package events

/**
 * Base type of the app-level messages posted on the event bus for the main screen to show
 * (MainActivity.onMessageEvent); a subscriber ignores the kinds it does not handle.
 */
abstract class MessageEvent
