/*
 * Adds a workspace for a verified email address and turns the outcome into one
 * WorkspaceActionState event for the view model. It uses the onboarding endpoint during onboarding
 * and the user info repository otherwise. HTTP failures become a CeloHttpResponseException when
 * the error body parses, so server error codes can be told apart later. Four background refreshes
 * then run whatever the outcome, onboarding logs an analytics event, and the final state is
 * published on the main dispatcher.
 */
package app.welcome.workspace

import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.repository2.UserInfoRepositoryImpl
import app.util4.WorkspaceEvent
import com.google.gson.Gson
import app.chat.externalchat.OneShotValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nz.co.dravonia.app.clean.data.exception.CeloHttpResponseException
import nz.co.dravonia.app.clean.data.model.response.CeloHttpErrorsResponse
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel
import nz.co.dravonia.app.infrastructure.models.request.AddWorkspaceRequest
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import retrofit2.HttpException

suspend fun addWorkspaceCoroutine(
    scope: ViewState, scope2: WorkspaceEvent, scope3: WorkspaceDetailsViewModel
) {
    // The event must be NextSelected and a workspace must already be selected; otherwise the cast
    // or the !! throws before any request is made, outside the try below.
    val args = (scope2 as NextSelected)
    val positionText = scope.selectedWorkspace!!.id
    val position = scope.selectedDepartment
    val response: Result<UserInfo> = try {
        // The onboarding request takes verification ID, email, workspace, position, department,
        // while the repository call takes email first and department before position.
        if (args.isOnboarding) {
            val request = AddWorkspaceRequest(
                args.emailVerification.verificationID,
                args.emailVerification.email,
                positionText,
                scope.position,
                position?.id,
            )
            Result.success(scope3.restAdapter.onboardWorkplace(request).toDomainModel())
        } else {
            Result.success(
                (scope3.userInfoRepo as UserInfoRepositoryImpl).addWorkspace(
                    args.emailVerification.email,
                    args.emailVerification.verificationID,
                    scope.selectedWorkspace.id,
                    position?.id,
                    scope.position,
                )
            )
        }
    } catch (e: Throwable) {
        if (e is HttpException) {
            // Turn the HTTP error body into a CeloHttpResponseException when one is present
            try {
                val body = e.response()?.errorBody()?.string()
                // With no error body the original HttpException is kept; a body Gson cannot parse
                // lands in the catch below and also keeps it.
                val exception: Exception = if (body != null) {
                    val errors = Gson().fromJson(body, CeloHttpErrorsResponse::class.java)
                    CeloHttpResponseException(e.code(), errors)
                } else {
                    e
                }
                Result.failure(exception)
            } catch (parseError: Exception) {
                Result.failure(e)
            }
        } else {
            Result.failure(e)
        }
    }
    val e1 = response.exceptionOrNull()
    // HTTP failures already carry the parsed error body (CeloHttpResponseException) for the
    // classification below.
    val result: Result<UserInfo> = if (e1 == null) response else Result.failure(e1)
    // Refresh failures are swallowed by runCatching, so they never change the result reported
    // below.
    runCatching { scopedRunCoroutine(scope3, positionText) }
    if (args.isOnboarding) {
        val onChange = scope3.analytics
        val bundle = bundleOf(AnalyticsParam.FLOW.id to "signing_up")
        // Flags are sent as strings, e.g. a chosen department and a position of "  " give
        // DEPARTMENT_ADDED "true" and POSITION_ADDED "false".
        bundle.putString(AnalyticsParam.DEPARTMENT_ADDED.id, (scope.selectedDepartment != null).toString())
        bundle.putString(AnalyticsParam.POSITION_ADDED.id,
            (!scope.position.isNullOrBlank()).toString())
        bundle.putString(AnalyticsParam.SUCCESS.id, result.isSuccess.toString())
        (onChange as AnalyticsTracker).logEvent(AnalyticsEvent.ADD_WORKSPACE_ACTION, bundle)
    }
    // Only the first non-null error item is checked, and its code must parse as an integer:
    // "403117" gives WorkspaceAccessDenied with the current view state's workspace name, while
    // "abc" or no parsed body falls through to WorkspaceActionFailed with the exception message,
    // or "" when that is null.
    val addWorkspaceErrorStateCreator: WorkspaceActionState = result.fold(
        onSuccess = { WorkspaceCreated },
        onFailure = { httpResponse ->
            val errorItem = (httpResponse as? CeloHttpResponseException)?.body?.errors?.firstNotNullOfOrNull { it }
            val workspaceName = (scope3.viewState.value as ViewState?)?.selectedWorkspace?.name
            val code = errorItem?.code?.toIntOrNull()
            when {
                errorItem != null && code == 403117 -> WorkspaceAccessDenied(workspaceName, errorItem.message)
                errorItem != null && code == 403122 -> WorkspaceAccessRestricted(workspaceName, errorItem.message)
                else -> WorkspaceActionFailed(httpResponse.message ?: "")
            }
        }
    )
    // events is assigned on the Main dispatcher whatever thread the work above ran on.
    withContext(Dispatchers.Main) {
        scope3.events.value = OneShotValue(addWorkspaceErrorStateCreator)
    }
}
