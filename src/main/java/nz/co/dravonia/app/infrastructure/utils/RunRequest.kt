package nz.co.dravonia.app.infrastructure.utils

import com.google.gson.Gson
import nz.co.dravonia.app.clean.data.exception.CeloHttpResponseException
import nz.co.dravonia.app.clean.data.model.response.CeloHttpErrorsResponse
import retrofit2.HttpException

/**
 * The shared request helper of the remote data sources: runs an API call and returns its result.
 * A retrofit HttpException is thrown as a CeloHttpResponseException carrying the status code and
 * the backend's parsed error list; when the error body is missing or can't be parsed, the original
 * HttpException is thrown. Every other failure is thrown as is.
 */
suspend fun <T> runRequest(request: suspend () -> T): T =
    try {
        request()
    } catch (httpException: HttpException) {
        val mappedError: Throwable = try {
            val errorBody = httpException.response()?.errorBody()?.string() ?: throw httpException
            val errorResponse: CeloHttpErrorsResponse? =
                Gson().fromJson(errorBody, CeloHttpErrorsResponse::class.java)
            if (errorResponse == null) httpException
            else CeloHttpResponseException(httpException.code(), errorResponse)
        } catch (e: Exception) {
            httpException
        }
        throw mappedError
    }
