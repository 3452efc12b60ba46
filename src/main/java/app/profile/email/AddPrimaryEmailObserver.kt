/*
 * Renders the add-primary-email screen from two LiveData streams, choosing the branch by kind.
 * Kind 0 treats each value as an EmailViewState and drives the field error, the Next button and
 * the progress bar. Any other kind treats it as a one-shot VerifyResult and either shows a toast
 * or navigates. The kind given must match the stream being observed, because each branch casts
 * value without a check.
 */
package app.profile.email

import android.os.Bundle
import android.view.View
import app.chat.externalchat.OneShotValue
import androidx.navigation.fragment.findNavController
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.presentation.profile.AddPrimaryEmailFragment
import nz.co.dravonia.app.infrastructure.utils.showToast

class AddPrimaryEmailObserver(
  private val addPrimaryEmailFragment: AddPrimaryEmailFragment,
  private val kind: Int
) : (Any) -> Unit {
  override fun invoke(value: Any) {
    when (kind) {
      0 -> {
        val t = value as EmailViewState
        with(addPrimaryEmailFragment.binding) {
          email.error =
            if (!t.emailValid) addPrimaryEmailFragment.getString(R.string.text_error_invalid_email_addr) else null
          next.isEnabled = t.emailValid

          // While loading, INVISIBLE keeps the button's layout space. When idle, the progress bar
          // is GONE and takes no space at all.
          next.visibility = if (t.loading) View.INVISIBLE else View.VISIBLE
          progressBar.visibility = if (t.loading) View.VISIBLE else View.GONE
        }
      }
      else -> {
        @Suppress("UNCHECKED_CAST")
        val result = (value as OneShotValue<VerifyResult>).getContentIfNotHandled()
        // A null from the one-shot wrapper leaves the screen unchanged.
        if (result != null) {
          when (result) {
            is ErrorResult -> showToast(0, addPrimaryEmailFragment, result.message)
            is InitialResult -> {
              val string = addPrimaryEmailFragment.getString(2132017571)
              showToast(0, addPrimaryEmailFragment, string)
            }
            is SuccessResult -> {
              val navController = addPrimaryEmailFragment.findNavController()
              val bundle = Bundle()
              bundle.putString("email", result.email)
              bundle.putString("verificationID", result.verificationId)
              navController.navigate(2131361850, bundle)
            }
          }
        }
      }
    }
  }
}
