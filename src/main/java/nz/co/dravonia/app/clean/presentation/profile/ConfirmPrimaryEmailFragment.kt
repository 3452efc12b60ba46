/*
 * Confirms an already-verified primary email: the base class gets its email fields from the
 * navigation arguments, and going back ends the host activity with RESULT_OK so the screen that
 * launched it sees success.
 */
package nz.co.dravonia.app.clean.presentation.profile

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.profile.email.ConfirmPrimaryEmailFragmentArgs
import app.profile.email.ConfirmPrimaryEmailFragmentHiltBase

class ConfirmPrimaryEmailFragment : ConfirmPrimaryEmailFragmentHiltBase() {

    override val isVerified: Boolean = true

    private val args by navArgs<ConfirmPrimaryEmailFragmentArgs>()

    override fun initArguments() {
        this.email = args.email
        this.pendingEmail = args.verificationId
    }

    override fun navigateBack() {
        // RESULT_OK has to be set before finish so it reaches the launching activity.
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return binding.root
    }
}
