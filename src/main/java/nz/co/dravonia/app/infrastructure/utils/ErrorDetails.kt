package nz.co.dravonia.app.infrastructure.utils

/**
 * This throwable's error result ([toErrorResult]: for an HTTP error, the server's message; a
 * connection error otherwise).
 */
fun Throwable.errorDetails(): ErrorResult = toErrorResult(this)
