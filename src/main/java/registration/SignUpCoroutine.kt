/*
 * Registers the account through restAdapter and logs whether it succeeded. A Right result sends
 * further sign-up events and hands the same request to RegisterUserViewModel.registerUser. A Left
 * result posts an ErrorState to the view model's events.
 */
package registration

import android.os.Bundle
import androidx.core.os.bundleOf
import app.either.Left
import app.either.Right
import app.chat.externalchat.OneShotValue
import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsLogger
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.safeApiCall
import nz.co.dravonia.app.infrastructure.utils.toErrorResult
import app.analytics.AnalyticsTracker

/**
 * Creates the account for [request], logs the outcome and, on success,
 * continues with [RegisterUserViewModel.registerUser].
 */
internal class SignUpCoroutine(private val viewModel: RegisterUserViewModel, private val request: RegisterUserRequest) {
    suspend fun create() {
        val result = safeApiCall { viewModel.restAdapter.registerUser(request) }
        // The SUCCESS parameter is the text "true" or "false", logged before either branch runs.
        viewModel.analytics.logEvent(
            AnalyticsEvent.REGISTER_USER,
            bundleOf(AnalyticsParam.FLOW.id to "signing_up", AnalyticsParam.SUCCESS.id to (result is Right).toString())
        )
        if (result is Right) {
            (viewModel.analytics as AnalyticsTracker).firebaseAnalytics.logEvent("sign_up", Bundle())
            AnalyticsLogger.logEvent(viewModel.analytics, "af_complete_registration")
            val regionId = request.regionId
            // Continues with sign-in on the same request.
            viewModel.registerUser(request, regionId)
        } else if (result is Left) {
            viewModel.events.value = OneShotValue(ErrorState(toErrorResult(result.value as Throwable)))
        }
    }
}
