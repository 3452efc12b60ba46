/*
 * Hosts a PinEntryFragment, passing it the launching intent's "extra.is.create.pin" flag (true
 * when absent), and hands a fingerprint state back to its caller with RESULT_OK.
 */
package nz.co.dravonia.app.ui.profile.settings.pin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import nz.co.dravonia.app.R
import pin.ui.FingerPrintState
import pin.ui.PinEntryFragment
import videocall.VideoCallBaseActivity
import videocall.changeFragment

class SetPINActivity : VideoCallBaseActivity() {

    /**
     * Stores the state under "extra.result.fingerprint.status" so the starter reads it from the
     * result intent; setResult comes before finish so the result is set when the activity closes.
     */
    fun finishWithFingerprintStatus(fingerPrintStatus: FingerPrintState) {
        val intent = Intent()
        intent.putExtra("extra.result.fingerprint.status", fingerPrintStatus)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_up_pin)
        // Only on first creation: after recreation the fragment manager restores the fragment
        // already shown, and calling changeFragment again would stack a second one.
        if (savedInstanceState == null) {
            val isCreatingPin = intent.getBooleanExtra("extra.is.create.pin", true)
            val fragment = PinEntryFragment().apply {
                arguments = bundleOf("extra.is.create.pin" to isCreatingPin)
            }

            changeFragment(fragment)
        }
    }

    override fun onBackPressed() {
        // Back navigation is disabled while a PIN is being set.
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
