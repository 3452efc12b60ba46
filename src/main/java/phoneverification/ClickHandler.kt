/*
 * Runs the phone verification fragment's button actions in coroutines on its lifecycle scope:
 * which 0 resends the code, and any other value verifies the entered code.
 */
package phoneverification

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ClickHandler(private val fragment: PhoneVerificationFragment, private val which: Int) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (which) {
      0 -> {
        fragment.lifecycleScope.launch {
          fragment.presenter.resendCode()
        }
      }
      else -> {
        fragment.lifecycleScope.launch {
          verifyCodeLambda(fragment)
        }
      }
    }
  }
}
