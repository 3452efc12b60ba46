package contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import nz.co.dravonia.app.ui.welcome.biometric.EnableBiometricActivity
import pin.ui.FingerPrintState

/**
 * Opens the fingerprint set-up screen after a new PIN and reads its answer: the screen returns
 * RESULT_OK with the boolean "enabled" extra for both choices; any other result (the screen was
 * closed) counts as not enabled.
 */
class PinResultContract : ActivityResultContract<Unit, FingerPrintState>() {

    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(context, EnableBiometricActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): FingerPrintState =
        if (resultCode == Activity.RESULT_OK && intent?.getBooleanExtra("enabled", false) == true) {
            FingerPrintState.FingerPrintEnabled
        } else {
            FingerPrintState.FingerPrintDisabled
        }
}
