package app.logging

/** The log facade type under the package some callers import; the calls of [logging.Logger2]. */
interface Logger2 : logging.Logger2
