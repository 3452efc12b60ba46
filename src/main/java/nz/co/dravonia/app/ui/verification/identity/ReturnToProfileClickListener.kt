package nz.co.dravonia.app.ui.verification.identity

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import nz.co.dravonia.app.ui.profile.ProfileActivity

/**
 * The continue button of the identity verification end screen (branch 17 of the merged
 * OnClickDispatcher): goes back to ProfileActivity. An existing ProfileActivity in the task has
 * everything above it cleared and receives the EXIT extra.
 */
class ReturnToProfileClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(fragment.requireContext(), ProfileActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("EXIT", true)
        fragment.startActivity(intent)
    }
}
