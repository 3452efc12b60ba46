package nz.co.dravonia.app.clean.data.exception

import nz.co.dravonia.app.clean.data.model.response.CeloHttpErrorsResponse

/**
 * An HTTP error whose body was read as the backend's error list: the remote data sources
 * (WorkspaceRemoteDataSource, ConversationRemoteDataSource, ...) throw it in place of retrofit's
 * HttpException, carrying the status code and the parsed body.
 */
class CeloHttpResponseException(
    val code: Int,
    val body: CeloHttpErrorsResponse,
) : Exception("HTTP $code")
