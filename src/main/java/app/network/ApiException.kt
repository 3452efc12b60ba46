package app.network

import app.model2.CeloHttpErrorsModel

/**
 * A failed backend call with its HTTP status code and the error list the backend sent.
 */
class ApiException(
    val code: Int,
    val errorsModel: CeloHttpErrorsModel?,
) : Exception("HTTP $code")
