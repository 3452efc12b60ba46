package profile

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import nz.co.dravonia.app.ui.profile.ProfileFragment

/**
 * Result of a screen the profile opens to change the user's details: kind 0 is the phone
 * verification (PhoneVerificationActivity, RESULT_OK with the new number), kind 1 the primary
 * e-mail flow (RESULT_OK once the address is confirmed). Either way the user's info changed on the
 * server, so the profile is fetched again; a cancelled screen changes nothing.
 */
class ProfileResultListener(
    private val fragment: ProfileFragment,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.refreshProfile()
        }
    }
}
