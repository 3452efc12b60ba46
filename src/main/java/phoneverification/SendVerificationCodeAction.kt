/*
 * Handles a send: hides the keyboard, replaces the send button with the progress bar, and passes
 * the selected prefix and typed number to the presenter. presenter.view must be this fragment, and
 * hideLoading restores the button.
 */
package phoneverification

import android.view.View
import nz.co.dravonia.app.infrastructure.models.SendPhoneVerificationCode
import videocall.BaseFragment

internal class SendVerificationCodeAction(private val voxFragment: PhoneVerificationFragment2) {
    suspend operator fun invoke() {
        val presenter = voxFragment.presenter
        val fragment = presenter.view as BaseFragment
        fragment.hideKeyboard()
        val verificationView = presenter.view as PhoneVerificationFragment2
        verificationView.binding.progressBar.visibility = View.VISIBLE
        verificationView.binding.sendButton.visibility = View.INVISIBLE
        val countryCode = presenter.selectedCountry.callingPrefix
        // Null text becomes an empty string, so an empty number is still sent.
        val phoneNumber =
            (presenter.view as PhoneVerificationFragment2).binding.mobileNumber.text?.toString().orEmpty()
        presenter.sendVerificationCode(SendPhoneVerificationCode(countryCode, phoneNumber))
    }
}
