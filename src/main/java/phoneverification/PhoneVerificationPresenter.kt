/*
 * Requests a verification code for the selected country and typed mobile number. On success it
 * moves the hosting activity to the code-entry screen, and on failure it shows an error. view is
 * lateinit and is cast to concrete fragment types, so it must be assigned before
 * sendVerificationCode runs.
 */
package phoneverification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.network.CeloApiService
import kotlinx.coroutines.CoroutineDispatcher
import logging.AppLogger
import nz.co.dravonia.app.infrastructure.models.SendPhoneVerificationCode
import nz.co.dravonia.app.infrastructure.models.SupportedCountry
import app.either.Left
import app.either.Right
import nz.co.dravonia.app.infrastructure.utils.toErrorResult
import nz.co.dravonia.app.infrastructure.utils.safeApiCall
import nz.co.dravonia.app.ui.verification.phone.PhoneVerificationActivity
import app.conversation6.ReferenceDataSource
import app.repository2.LoginStatusRepository
import app.repository2.NetworkStatusRepository

/**
 * Controls the phone verification process and passes results back to the view.
 */
class PhoneVerificationPresenter(
  internal val supportedCountryRepo: ReferenceDataSource,
  internal val loginStatusRepo: LoginStatusRepository,
  internal val networkStatusRepository: NetworkStatusRepository,
  internal val restAdapter: CeloApiService,
  dispatcher: CoroutineDispatcher?
) {

  /**
   * View to communicate with.
   */
  lateinit var view: PhoneVerificationView

  /**
   * Holds New Zealand until another country is chosen, and its callingPrefix is joined to the
   * mobile number on success.
   */
  internal var selectedCountry: SupportedCountry = SupportedCountry.NewZealand

  /**
   * Built on first access from the repository's supported countries, each with its icon attached.
   */
  internal val countries by lazy(CountryListFactory(this, 1))

  /**
   * Built from countries, so reading this first also builds countries.
   */
  internal val countryList by lazy(CountryListFactory(this, 0))

  internal val defaultCountry by lazy(DefaultCountryLookup(this))

  internal val scheduler = MobileNumberInputAction(this)

  /**
   * Begins the request process for the verification code from the server.
   */
  suspend fun sendVerificationCode(request: SendPhoneVerificationCode) {
    val response = safeApiCall { restAdapter.sendPhoneVerificationCode(request) }

    AppLogger.debug("requestPhoneVerificationCode() response:$response")
    // safeApiCall gives Right on success and Left with the thrown error.
    when (response) {
      is Right -> {
        (view as PhoneVerificationFragment2).hideLoading()
        val fragment = view as PhoneVerificationFragment2
        val countryCode = selectedCountry.callingPrefix
        // Null text becomes an empty string, so the extras and arguments never carry null.
        val mobile = (view as PhoneVerificationFragment2).binding.mobileNumber.text?.toString().orEmpty()
        val activity = fragment.requireActivity()
        Intent().also { result ->
          result.putExtra("extra.mobile.number", mobile)
          activity.setResult(Activity.RESULT_OK, result)
          val listener = fragment.listener
          // Without a listener the activity result is still set, but no navigation happens.
          if (listener != null) {
            // Inform the activity of the newly captured phone number before transitioning to the next screen
            val verificationActivity = listener as PhoneVerificationActivity
            verificationActivity.phoneNumber = countryCode + mobile
            val verifyFragment: Fragment = PhoneVerificationFragment()
            val arguments = Bundle()
            arguments.putString("arg.country-code", countryCode)
            arguments.putString("arg.mobile-number", mobile)
            verifyFragment.arguments = arguments
            // Replaces the number screen in the activity's fragment container, kept on the back stack.
            verificationActivity.changeFragment(verifyFragment, true, true)
          }
        }
      }
      is Left -> {
        // This holds the message from the thrown error and is replaced below when the device is
        // offline.
        var errorMessage = toErrorResult(response.value as Throwable).message()
        (view as PhoneVerificationFragment2).hideLoading()
        val context = view.getContext()
        // If the view returns no context, no error is shown.
        if (context != null) {
          if (!networkStatusRepository.isConnected()) {
            // When there is no connection, a fixed string resource replaces the error message.
            errorMessage = context.getString(2132017596)
          }
          (view as ErrorReportingFragment).showError(errorMessage!!)
        }
      }
    }
  }
}
