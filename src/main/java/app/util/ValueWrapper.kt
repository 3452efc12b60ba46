package app.util

/**
 * Carries one value, possibly null, through a callback typed as Any? (ConversationCallbacks'
 * date-banner branch unwraps the banner's date text from it; null hides the banner).
 */
class ValueWrapper(val value: Any?)
