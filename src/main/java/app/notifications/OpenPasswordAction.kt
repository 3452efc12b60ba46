package app.notifications

import android.content.Intent
import navigation.AppNavigator
import nz.co.dravonia.app.ui.profile.settings.changePassword.ChangePasswordActivity

/** Open the change password screen or setup new PIN flow */
class OpenPasswordAction(
    private val owner: ProfileSettingsFragment,
    private val key: Int
) : () -> Unit {

    /**
     * Key 0 opens change password, and every other key opens the PIN setup.
     */
    override fun invoke() = when (key) {
        0 -> openChangePassword()
        else -> openSetPinFlow()
    }


    private fun openChangePassword() {
        // Throws when the navigator has not been initialised yet
        owner.navigator
        val context = owner.requireContext()
        owner.launcher.launch(Intent(context, ChangePasswordActivity::class.java))
    }

    private fun openSetPinFlow() {
        // The navigator must be an AppNavigator, or the cast below throws.
        val navigator = owner.navigator
        val context = owner.requireContext()
        (navigator as AppNavigator).setPin(
            context,
            false,
            owner.setPinLauncher
        )
    }
}
