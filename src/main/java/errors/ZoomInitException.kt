package errors

/** The video SDK could not be initialised; the message says the likely issue. */
class ZoomInitException(message: String) : Exception(message)
