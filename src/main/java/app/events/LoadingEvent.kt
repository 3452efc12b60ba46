package app.events

/**
 * Event: a request started; the screen shows its progress until the next event.
 */
object LoadingEvent
