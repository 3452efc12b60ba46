/*
 * Shows the password-creation step: only on a fresh start, it adds a CreatePasswordFragment whose
 * arguments carry the temporary password from the launching intent; after recreation the restored
 * fragment is kept.
 */
package nz.co.dravonia.app.ui.welcome.createPassword

import android.os.Bundle
import androidx.core.os.bundleOf
import videocall.InjectableActivity
import jf.CreatePasswordFragment
import jf.CreatePasswordHost

class CreatePasswordActivity : InjectableActivity(4), CreatePasswordHost {

    override fun getLayoutResId(): Int = 2131558476

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            changeFragment(
                    CreatePasswordFragment().apply {
                        // The !! throws if the launching intent has no
                        // CreatePasswordActivityTempPw extra, so every caller must supply it.
                        arguments = bundleOf(
                                "CreatePasswordFragmentTempPw" to intent.getStringExtra(
                                        TEMP_PW_PARAM
                                )!!
                        )
                    },
                    false,
                    false
            )
        }
    }

    companion object {
        private const val TEMP_PW_PARAM = "CreatePasswordActivityTempPw"
    }
}
