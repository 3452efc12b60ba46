package app.lambda

/** The app's log facade under the name the Compose screens import ([app.logging.AppLogger]). */
typealias Logger2 = app.logging.AppLogger
