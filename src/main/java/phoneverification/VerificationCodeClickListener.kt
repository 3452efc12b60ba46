package phoneverification

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Click listener of the code entry screen's two buttons: kind 0 asks the presenter to resend the
 * code, any other kind verifies the entered code. Both run in the fragment's lifecycleScope.
 */
class VerificationCodeClickListener(
    private val fragment: PhoneVerificationFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.lifecycleScope.launch {
            when (kind) {
                0 -> fragment.presenter.resendCode()
                else -> verifyCodeLambda(fragment)
            }
        }
    }
}
