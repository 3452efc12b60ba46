/*
 * Reacts to results of screens launched from a ProfileSettingsFragment. Kind 0 only shows a
 * resource snackbar on RESULT_OK. Every other kind is handled as a password change, which on
 * success resets local login settings and sends the user back to sign-in.
 */
package app.notifications

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.welcome.AuthMode
import extensions.startAuth
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.utils.Snackbars as AppUtils
import preferences.DevicePrefs

/** Handles the results of the screens opened from the [ProfileSettingsFragment], selected by [kind] */
class ActivityResultHandler(private val owner: ProfileSettingsFragment, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> owner.run {
                if (result.resultCode == Activity.RESULT_OK) {
                    AppUtils.showSnackbarRes(this, 2132018970)
                }
            }
            else -> onChangePasswordResult(result)
        }
    }

    /** After a successful change, reset the login settings and go back to sign in */
    private fun onChangePasswordResult(result: ActivityResult) {
        val resultCode = result.resultCode
        val successMessage = result.data?.getStringExtra("extra-success-msg")
        // Both an OK code and the success-message extra are required; otherwise nothing is reset
        // and the user stays signed in.
        if (resultCode == Activity.RESULT_OK && successMessage != null) {
            // The device specs clear runs as a coroutine on the fragment's lifecycle scope, so the
            // prefs changes, snackbar and navigation below don't wait for it.
            owner.lifecycleScope.launch { DeviceSpecsLoader(owner)() }
            (owner.deviceSettingsProvider as DevicePrefs).setFingerprintLoginEnabled(false)
            (owner.deviceSettingsProvider as DevicePrefs).setPinLoginEnabled(false)
            (owner.deviceSettingsProvider as DevicePrefs).setShowSetPinAfterLogin(true)
            AppUtils.showSnackbar(0, owner, successMessage)
            owner.secureHub.clear()
            val navigator = owner.navigator
            val context = owner.requireContext()
            navigator.startAuth(context, AuthMode.SIGN_IN)
        }
    }
}
