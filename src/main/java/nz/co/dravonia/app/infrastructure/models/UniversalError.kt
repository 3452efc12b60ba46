/*
 * Pairs an optional numeric error code with an optional message.
 */
package nz.co.dravonia.app.infrastructure.models

data class UniversalError(
    val code: Int?,
    val message: String?
)
