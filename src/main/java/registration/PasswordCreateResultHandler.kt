/*
 * Applies sign-up results to PasswordCreateFragment's views, and mode decides how the incoming
 * value is read. Mode 0 expects a OneShotValue holding a SignUpEffect, which may navigate to the
 * welcome page or report an error. Any other mode expects a SignUpState and switches between the
 * create-account button and its progress bar. Wrong value types throw ClassCastException.
 */
package registration

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.navigation.fragment.findNavController
import app.chat.externalchat.OneShotValue
import com.google.android.material.textfield.TextInputLayout
import java.io.Serializable
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.EmailVerification
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.infrastructure.utils.HttpError
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2
import nz.co.dravonia.app.ui.welcome.signup.passwordcreate.PasswordCreateFragment

class PasswordCreateResultHandler(
        private val fragment: PasswordCreateFragment,
        private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            // If getValue() yields null, ?.let skips the whole block and nothing changes.
            0 -> {
                ((value as OneShotValue<*>).getValue() as SignUpEffect?)?.let { effect ->
                    when (effect) {
                        is NavigateToWelcomeEffect -> {
                            val destination = fragment.findNavController().currentDestination
                            // navigate only while the expected destination is current
                            if (destination != null && destination.id == 2131363049) {
                                val navController = fragment.findNavController()
                                val bundle = Bundle()
                                val emailVerification = effect.emailVerification
                                // The check is made on the class, not the instance, so every call
                                // takes the same branch. Parcelable wins, Serializable is the
                                // fallback, and a class implementing neither throws
                                // UnsupportedOperationException before navigating.
                                if (Parcelable::class.java.isAssignableFrom(EmailVerification::class.java)) {
                                    bundle.putParcelable("emailVerification", emailVerification as Parcelable?)
                                } else {
                                    if (!Serializable::class.java.isAssignableFrom(EmailVerification::class.java)) {
                                        throw UnsupportedOperationException(
                                                EmailVerification::class.java.name +
                                                        " must implement Parcelable or Serializable or must be an Enum."
                                        )
                                    }
                                    bundle.putSerializable("emailVerification", emailVerification as Serializable?)
                                }
                                // The welcome destination receives the verification under the key
                                // "emailVerification".
                                navController.navigate(
                                        R.id.action_password_page_to_welcome,
                                        bundle
                                )
                            }
                        }
                        is ErrorState -> {
                            (fragment.binding.createAccountButton as Button).isEnabled = false
                            // On error the button stays visible but disabled and the progress bar
                            // is hidden.
                            ViewUtils2.setVisible(fragment.binding.createAccountButton as Button, true)
                            ViewUtils2.setVisible(fragment.binding.createAccountButtonProgress as ProgressBar, false)
                            // An HttpError is shown inline on the password field with its message;
                            // any other error opens a dialog whose two message strings are joined
                            // by a blank line, with an OK action whose body is empty.
                            when (val error = effect.error) {
                                is HttpError -> (fragment.binding.newPasswordInputLayout as TextInputLayout).error = error.message
                                else -> {
                                    showAlertDialog(
                                            fragment.requireContext(),
                                            title = fragment.getString(R.string.sorry_sign_up_failed_title),
                                            message = (fragment.getString(R.string.sorry_sign_up_failed_message_1) +
                                                    "\n\n" + fragment.getString(R.string.sorry_sign_up_failed_message_2)),
                                            positiveButton = ActionItem(fragment.getString(R.string.okay)) {}
                                    )
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // The double-bang throws on a null value. SignUpState subtypes other than
                // SuccessState and DefaultState change no views.
                val signUpState = (value as SignUpState?)!!
                when (signUpState) {
                    is SuccessState -> {
                        // On success the button is visible and enabled only when
                        // createAccountEnabled is true, the progress bar is hidden and any field
                        // error is cleared.
                        ViewUtils2.setVisible(fragment.binding.createAccountButton as Button, true)
                        (fragment.binding.createAccountButton as Button).isEnabled = signUpState.createAccountEnabled
                        ViewUtils2.setVisible(fragment.binding.createAccountButtonProgress as ProgressBar, false)
                        (fragment.binding.newPasswordInputLayout as TextInputLayout).error = null
                    }
                    is DefaultState -> {
                        (fragment.binding.createAccountButton as Button).visibility = View.INVISIBLE
                        // INVISIBLE rather than GONE keeps the button's layout space while the
                        // progress bar shows in its place.
                        ViewUtils2.setVisible(fragment.binding.createAccountButtonProgress as ProgressBar, true)
                    }
                }
            }
        }
    }
}
