/*
 * Registers the user's interest through the pre-auth API and then logs a REGISTER_USER_INTEREST
 * analytics event with the selected country and data region.
 */
package ui.signup.profile

import androidx.core.os.bundleOf
import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.safeApiCall

class TrackRegionCoroutine(private val registerUser: RegisterUserRequest, private val viewModel: ProfileCreateViewModel) {
    suspend operator fun invoke () {
        val regionId = registerUser.regionId
        // The returned result is never inspected, so a Left from registration does not stop the
        // analytics event from being logged.
        safeApiCall { PreAuthRegisterCoroutine(registerUser, viewModel)() }
        viewModel.analytics.logEvent(
            AnalyticsEvent.REGISTER_USER_INTEREST,
            bundleOf(
                AnalyticsParam.FLOW.id to "signing_up",
                AnalyticsParam.SELECTED_COUNTRY.id to registerUser.countryCode,
                AnalyticsParam.DATA_REGION.id to regionId,
            )
        )
    }
}
