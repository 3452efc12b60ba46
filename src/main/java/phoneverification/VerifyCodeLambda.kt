/*
 * Starts a code check from the verify screen. It hides the keyboard, shows progress, disables back
 * navigation and tracks an analytics event. It then builds the request from the code field and the
 * fragment's arguments, and suspends in presenter.verifyCode until the result is handled.
 */
package phoneverification

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.VerifyPhoneVerificationCode
import nz.co.dravonia.app.infrastructure.utils.trackEvent
import nz.co.dravonia.app.ui.verification.phone.PhoneVerificationActivity

internal suspend fun verifyCodeLambda(fragment: PhoneVerificationFragment) {
    val presenter = fragment.presenter
    fragment.hideKeyboard()
    fragment.lifecycleScope.launch(block = ShowProgressAction(fragment, null) as suspend CoroutineScope.() -> Unit)
    (fragment.listener as PhoneVerificationActivity?)?.backEnabled = false
    presenter.analytics.trackEvent()
    val verificationCode =
        fragment.binding.verificationCode.text?.toString() ?: ""
    val countryCode = fragment.requireArguments().getString("arg.country-code")!!
    val mobileNumber = fragment.requireArguments().getString("arg.mobile-number")!!
    presenter.verifyCode(
        VerifyPhoneVerificationCode(countryCode, mobileNumber, verificationCode)
    )
}
