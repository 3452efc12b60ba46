/*
 * Passes a UserInfo to an alert dialog through the fragment's arguments: showDialog stores it
 * under "user" and shows the fragment, and onCreateDialog reads it back to build the dialog, so
 * the user survives the fragment being recreated.
 */
package profile

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus

/**
 * The signed-in user's verification, shown from the profile's name and identity rows (ProfileClickListener 6 and 9):
 * their legal name and whether their identity is verified.
 */
class VerificationDialog : DialogFragment() {
    /**
     * Arguments must be set before show, because onCreateDialog throws if "user" is missing.
     */
    fun showDialog(user: UserInfo, fragmentManager: FragmentManager) {
        arguments = bundleOf("user" to user)
        show(fragmentManager, "verification-dialog")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("DEPRECATION")
        val user = requireArguments().getParcelable<UserInfo>("user")!!
        // Any status other than VERIFIED, null included, shows the unverified message.
        val verified = user.identityVerificationStatus == VerificationStatus.VERIFIED
        return AlertDialog.Builder(requireContext())
            .setTitle(user.legalFullName)
            .setMessage(if (verified) R.string.verified else R.string.unverified)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
