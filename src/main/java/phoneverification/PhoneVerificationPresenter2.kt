/*
 * Carries out the network side of phone verification and reports results through the fragment it
 * is given as view. resendCode throttles requests using lastResendTime, sends a new code through
 * safeCall and shows a snackbar on success. verifyCode sends the entered code and, on success,
 * refreshes user info and closes the activity through loadUserInfo. Both paths hand failures to
 * showRequestFailed, which hides progress, re-enables back navigation and shows a generic error.
 * Every method casts view to PhoneVerificationFragment, so view must be set before any call.
 */
package phoneverification

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.SendPhoneVerificationCode
import nz.co.dravonia.app.infrastructure.models.VerifyPhoneVerificationCode
import nz.co.dravonia.app.infrastructure.utils.FlagHolder
import nz.co.dravonia.app.infrastructure.utils.showSnackbar
import app.either.Right
import nz.co.dravonia.app.infrastructure.utils.safeCall
import nz.co.dravonia.app.ui.verification.phone.PhoneVerificationActivity
import app.repository2.UserInfoRepository
import app.network.CeloApiService
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

class PhoneVerificationPresenter2(
        private val restAdapter: CeloApiService,
        private val userInfoRepo: UserInfoRepository,
        val analytics: FlagHolder,
) {

    /**
     * Reading it before the fragment assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var view: PhoneVerificationView
    val countdownTimer = VerificationCodeInputAction(this)

    /**
     * Starts at construction time, so a resend within the first 60 seconds after the presenter is
     * created is also refused.
     */
    private var lastResendTime: Long = System.currentTimeMillis()

    suspend fun loadUserInfo() {
        userInfoRepo.refreshUserInfo(false)
        val fragment = view as PhoneVerificationFragment
        // Hides the progress that verifyCodeLambda showed before the request.
        fragment.lifecycleScope.launch(block = HideProgressAction(fragment, null) as suspend CoroutineScope.() -> Unit)
        // The phone number screen already set the activity's result (the verified number), so the
        // verification ends by closing the host activity.
        fragment.lifecycleScope.launch { fragment.activity?.finish() }
    }

    suspend fun resendCode() {
        val now = System.currentTimeMillis()
        // Counts whole seconds, truncated: 59.9 s elapsed gives 59, which is still under the
        // limit.
        val dif = (now - lastResendTime) / 1000
        // A new code may be requested at most once per minute.
        if (dif < 60) {
            (view as PhoneVerificationFragment).resources.apply {
                // With 45 seconds elapsed, 15 is passed both to pick the plural form and as the
                // format argument.
                val message = getQuantityString(
                        R.plurals.seconds_until_resend_verification,
                        (60 - dif).toInt(),
                        (60 - dif).toInt()
                )
                showSnackbar(0, view as PhoneVerificationFragment, message)

            }
        } else {
            // Set before the request, so a failed request still starts a new 60-second wait.
            lastResendTime = System.currentTimeMillis()
            (view as PhoneVerificationFragment).apply {
                (this.listener as PhoneVerificationActivity?)?.backEnabled = false
                this.hideKeyboard()
                this.showResendProgress(true)
                val countryCode = this.requireArguments().getString("arg.country-code")!!
                val mobileNumber = this.requireArguments().getString("arg.mobile-number")!!
                val result = safeCall {
                    this@PhoneVerificationPresenter2.restAdapter.sendPhoneVerificationCode(
                            SendPhoneVerificationCode(
                                    countryCode,
                                    mobileNumber
                            )
                    )
                }
                AppLogger.i("resendCode response:$result")
                // Only a successful call (Right) re-enables back navigation here. Any other result falls through to
                // showRequestFailed.
                when (result) {
                    is Right -> {
                        this.showResendProgress(false)
                        val mobileNumber = this.requireArguments().getString("arg.mobile-number")!!
                        // The resent message names only the mobile number, without the country
                        // code.
                        val message = this.getString(R.string.verification_code_resent, mobileNumber)
                        showSnackbar(0,
                                this,
                                message
                        )
                        (this.listener as PhoneVerificationActivity?)?.backEnabled = true
                        // Returning here keeps the success path away from showRequestFailed below.
                        return
                    }
                    else -> {}
                }
                showRequestFailed(this)


            }
        }
    }

    suspend fun verifyCode(codeData: VerifyPhoneVerificationCode) {


        val result = safeCall {
            this@PhoneVerificationPresenter2.restAdapter.verifyPhone(codeData)
        }
        AppLogger.i("verification result:$result")
        // On a failed call (Left) a generic error is shown and user info is not refreshed.
        if (result !is Right) {
            showRequestFailed(view as PhoneVerificationFragment)
            return
        }
        loadUserInfo()
    }

    private suspend fun showRequestFailed(view: PhoneVerificationFragment) {
        // Runs the UI updates on the main dispatcher, whatever dispatcher the caller is on.
        withContext(Dispatchers.Main) {
            view.lifecycleScope.launch(block = HideProgressAction(view, null) as suspend CoroutineScope.() -> Unit)
            (view.listener as PhoneVerificationActivity?)?.backEnabled = true
            // With no context, such as after the fragment is detached, no error message is shown.
            view.context?.getString(R.string.error_request_failed)?.let {
                view.showError(
                        it
                )
            }
        }
    }


}
