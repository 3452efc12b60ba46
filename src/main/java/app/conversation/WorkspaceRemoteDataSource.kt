/*
 * Adapts the REST service's workspace endpoints to the connection layer's remote data source
 * contract. Workspace lookup and invitation reset return the service's responses directly and let
 * errors propagate. Workspace creation instead returns a Result. An HTTP error whose body can be
 * read becomes a CeloHttpResponseException carrying the status code and the error body parsed from
 * JSON, and every other failure keeps its original exception.
 */
package app.conversation

import app.network.CeloApiService
import com.google.gson.Gson
import nz.co.dravonia.app.clean.data.exception.CeloHttpResponseException
import nz.co.dravonia.app.clean.data.model.response.CeloHttpErrorsResponse
import nz.co.dravonia.app.infrastructure.models.InvitationResetResponse
import nz.co.dravonia.app.infrastructure.models.request.CreateWorkspaceRequest
import nz.co.dravonia.app.infrastructure.models.response.CreateWorkspaceResponseModel
import nz.co.dravonia.app.infrastructure.models.response.WorkspaceResponseModel
import retrofit2.HttpException

class WorkspaceRemoteDataSource(private val restAdapter: CeloApiService) :
    app.connection.WorkspaceRemoteDataSource {

    /** The user's workspace with this id; a failed call throws. */
    override suspend fun getWorkspaceById(workspaceId: String): WorkspaceResponseModel =
        restAdapter.getUserWorkspace(workspaceId)

    /** Resets the workspace invitation and gives its new URI; a failed call throws. */
    override suspend fun updateInvitationUri(requestId: String): InvitationResetResponse =
        restAdapter.resetInvitation(requestId)

    override suspend fun createWorkspace(
        request: CreateWorkspaceRequest,
    ): Result<CreateWorkspaceResponseModel> =
        runCatching { restAdapter.createWorkspace(request) }
            .recoverCatching {
                // Throwing inside recoverCatching makes the Result a failure holding the thrown
                // exception, so every branch ends in a failure.
                if (it is HttpException) {
                    // A failure while reading the error body keeps the original exception
                    val mapped: Exception = try {
                        val responseBody = it.response()?.errorBody()?.string()
                        if (responseBody != null) {
                            val errorBodyData = Gson().fromJson(
                                responseBody,
                                CeloHttpErrorsResponse::class.java
                            )
                            // For example, a 409 response with a JSON error body yields a
                            // CeloHttpResponseException with code 409 and the parsed errors.
                            CeloHttpResponseException(it.code(), errorBodyData)
                        } else {
                            // With no error body, the HTTP exception itself is rethrown.
                            it
                        }
                    } catch (e: Exception) {
                        it
                    }
                    throw mapped
                } else {
                    throw it
                }
            }
}
