package app.conversation

import app.network.CeloApiService
import com.google.gson.Gson
import nz.co.dravonia.app.clean.data.exception.CeloHttpResponseException
import nz.co.dravonia.app.clean.data.model.response.CeloHttpErrorsResponse
import nz.co.dravonia.app.infrastructure.models.request.CreateWorkspaceRequest
import nz.co.dravonia.app.infrastructure.models.response.CreateWorkspaceResponseModel
import retrofit2.HttpException

class WorkspaceRemoteDataSource(private val restAdapter: CeloApiService) :
    app.connection.WorkspaceRemoteDataSource {

    override suspend fun createWorkspace(
        request: CreateWorkspaceRequest,
    ): Result<CreateWorkspaceResponseModel> =
        runCatching { restAdapter.createWorkspace(params = request) }
            .recoverCatching {
                // Only HTTP errors are mapped; any other failure is rethrown unchanged.
                if (it is HttpException) {
                    // A failure while reading the error body keeps the original exception
                    val mapped: Exception = try {
                        val responseBody = it.response()?.errorBody()?.string()
                        if (responseBody != null) {
                            // A parsed body becomes a CeloHttpResponseException with the status
                            // code, and a missing body keeps the HttpException.
                            val errorBodyData = Gson().fromJson(
                                responseBody,
                                CeloHttpErrorsResponse::class.java
                            )
                            CeloHttpResponseException(it.code(), errorBodyData)
                        } else {
                            it
                        }
                    } catch (e: Exception) {
                        it
                    }
                    // Throwing inside recoverCatching gives a failed Result rather than an
                    // escaping exception.
                    throw mapped
                } else {
                    throw it
                }
            }
}
