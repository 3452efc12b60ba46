/*
 * Wraps a list of HTTP error entries that may itself be null.
 */
package nz.co.dravonia.app.clean.data.model.response

data class CeloHttpErrorsResponse (
    val errors: List<HttpErrorResponse>?
)
