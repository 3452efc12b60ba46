package nz.co.dravonia.app.infrastructure.utils

/**
 * A failed request as a screen shows it: the message of its error result.
 */
class UiError(val message: String)

/**
 * The error result of this throwable ([toErrorResult]: the server's message for an HTTP error, a
 * fixed connection message otherwise) as a [UiError].
 */
fun Throwable.toUiError(): UiError = UiError(toErrorResult(this).message())
