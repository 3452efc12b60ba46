package app.logging

/**
 * The app's log facade under the name the call repository's collectors and the call screens use for
 * their trace lines (`DebugLog.log(...)`): the same object as [AppLogger], so every line goes to
 * Timber.
 */
typealias DebugLog = AppLogger
