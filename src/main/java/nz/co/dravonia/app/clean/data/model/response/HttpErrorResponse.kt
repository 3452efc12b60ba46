/*
 * Carries an error code and message, either of which may be absent.
 */
package nz.co.dravonia.app.clean.data.model.response

data class HttpErrorResponse(
    val code: String?,
    val message: String?
)
