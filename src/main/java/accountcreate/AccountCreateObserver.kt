/*
 * Drives the email step of account creation from ViewModel output. With kind 0 it receives
 * AccountCreateState values and sets the email error, the Next button and its progress indicator.
 * With any other kind it takes a one-shot navigation event and moves on to email confirmation. It
 * writes through the fragment's binding, so it must run only while that binding exists.
 */
package accountcreate

import android.view.View
import java.io.IOException
import app.chat.externalchat.OneShotValue
import androidx.navigation.fragment.findNavController
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.showSnackbar
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2
import nz.co.dravonia.app.infrastructure.utils.toErrorResult
import nz.co.dravonia.app.ui.welcome.signup.acountcreate.AccountCreateFragment

class AccountCreateObserver(private val kind: Int, private val fragment: AccountCreateFragment) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> if (it is NextButtonEnabledState) {
                fragment.binding.emailInput.error = null
                ViewUtils2.setVisible(fragment.binding.nextButton, true)
                fragment.binding.nextButton.isEnabled = it.enabled
                ViewUtils2.setVisible(fragment.binding.nextButtonProgress, false)
            } else if (it is LoadingState) {
                fragment.binding.emailInput.error = null
                // INVISIBLE, unlike GONE, keeps the button's space in the layout while the
                // progress indicator shows.
                fragment.binding.nextButton.visibility = View.INVISIBLE
                ViewUtils2.setVisible(fragment.binding.nextButtonProgress, true)
            } else if (it is ErrorState) {
                val error = (it as? ErrorState)?.error
                // A null error means the local format check in EmailInputViewModel failed. A
                // non-null error came from the verification call.
                if (error == null) {
                    fragment.binding.emailInput.error = fragment.getString(R.string.invalidEmail)
                    ViewUtils2.setVisible(fragment.binding.nextButton, true)
                    ViewUtils2.setVisible(fragment.binding.nextButtonProgress, false)
                } else {
                    ViewUtils2.setVisible(fragment.binding.nextButton, true)
                    ViewUtils2.setVisible(fragment.binding.nextButtonProgress, false)
                    // An IOException gets a fixed network message. Any other throwable is turned
                    // into an error result to get its message.
                    val errorMessage = if (error is IOException) fragment.getString(R.string.networkError) else toErrorResult(error).message()
                    showSnackbar(0, fragment, errorMessage)
                }
            }
            else -> (it as OneShotValue<RegisterNavigationEvent>).take()?.let {
                if (it is RegisterUserNavigationEvent) {
                    it.registerUser.countryCode = fragment.countryCode
                    val action = NavigateToEmailConfirmationAction(it.registerUser)
                    val navController = fragment.findNavController()
                    // Navigating only while the email input destination is current stops an event
                    // that arrives later from firing the action on another screen.
                    if (navController.currentDestination?.id == R.id.emailInputFragment) {
                        fragment.findNavController().navigate(action)
                    }
                }
            }
        }
    }
}
