package phoneverification

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Watches the code field of the code screen (PhoneVerificationFragment, whose presenter holds
 * this as countdownTimer; a branch of the merged ActionCallback): the code counts as valid at
 * exactly six characters, whatever they are, and the verify button is enabled only then. The
 * button is set from the fragment's lifecycle scope, as the decompiled body of that launch
 * (SetButtonEnabledAction) does.
 */
class VerificationCodeInputAction(
    private val presenter: PhoneVerificationPresenter2,
) : (String) -> Unit {
    override fun invoke(input: String) {
        val fragment = presenter.view as PhoneVerificationFragment
        val isValid = input.length == 6
        fragment.lifecycleScope.launch { fragment.binding.verifyCode.isEnabled = isValid }
    }
}
