/*
 * Renders the join-by-email screen in one of two modes. One mode writes an email view state into
 * the field error, next button and progress bar. The other takes a one-shot verification result
 * and shows a snackbar, or navigates to the verify screen with the email and verification id.
 */
package workspace

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.profile.email.EmailViewState
import app.profile.email.ErrorResult
import app.profile.email.InitialResult
import app.profile.email.SuccessResult
import app.profile.email.VerifyResult
import app.chat.externalchat.OneShotValue
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.showSnackbar
import nz.co.dravonia.app.ui.workspace.RalnoRelFragment

/**
 * A kind of 0 expects an EmailViewState; any other kind expects a OneShotValue holding a
 * VerifyResult.
 */
class JoinRenderer(private val kind: Int, private val fragment: RalnoRelFragment) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val fragment = this.fragment
        when (kind) {
            0 -> {
                val emailViewState = obj as EmailViewState
                val fragment2 = fragment
                val emailLayout = fragment2.binding.emailLayout
                // The error text is set only while the email is invalid; setting null clears a
                // previous error.
                emailLayout.error = if (emailViewState.emailValid) null else fragment2.getString(2132017572)
                fragment2.binding.next.setEnabled(emailViewState.emailValid)
                val binding2 = fragment2.binding
                // While loading, the next button becomes invisible (4) and keeps its space, and
                // the progress bar is shown (0) or removed (8).
                binding2.next.setVisibility(if (emailViewState.loading) 4 else 0)
                fragment2.binding.progressBar.setVisibility(if (emailViewState.loading) 0 else 8)
            }
            else -> {
                // Taking the value consumes it, so a result is acted on once. A null result
                // returns early.
                val verifyResult = (obj as OneShotValue<*>).take() as VerifyResult?
                if (verifyResult == null) {
                    return
                } else if (verifyResult is ErrorResult) {
                    showSnackbar(0, fragment, verifyResult.message)
                } else if (verifyResult is InitialResult) {
                    val fragment4 = fragment
                    // An initial result shows a fixed string resource instead of a message from
                    // the result.
                    val string = fragment4.getString(2132017571)
                    showSnackbar(0, fragment4, string)
                } else if (verifyResult is SuccessResult) {
                    val email = verifyResult.email
                    val verificationId = verifyResult.verificationId
                    val navController = fragment.findNavController()
                    val bundle = Bundle()
                    bundle.putString("email", email)
                    bundle.putString("verificationID", verificationId)
                    // The destination receives the email and verification id as string arguments
                    // under the keys "email" and "verificationID".
                    navController.navigate(R.id.joinVerifyFragment, bundle)
                }
            }
        }
    }
}
