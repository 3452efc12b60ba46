/*
 * Shows the confirm-account screen. It copies the email and verification id from the navigation
 * arguments into inherited fields and sets the action bar title. While the view is resumed, it
 * passes each state from the workspace view model to a new ConfirmEmailEventHandler. Back
 * navigation launches a WorkspaceCheckCoroutine.
 */
package nz.co.dravonia.app.clean.presentation.workspace

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import ralnorel.ConfirmEmailArgs
import ralnorel.ConfirmEmailEventHandler
import ralnorel.HiltFragmentBase
import ralnorel.WorkspaceCheckCoroutine
import ralnorel.WorkspaceViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R

@AndroidEntryPoint
class RalnoRelConfirmEmailFragment : HiltFragmentBase() {
    override val isVerified: Boolean
        get() = false

    val workspaceViewModel by viewModels<WorkspaceViewModel>()
    private val args: ConfirmEmailArgs by navArgs()

    public override fun initArguments() {
        run {
            // navArgs resolves args lazily, so this needs the fragment's arguments to be set;
            // verificationId is stored as pendingEmail.
            email = args.email
        }
        run { pendingEmail = args.verificationId }
    }

    override fun navigateBack() {
        // Runs in the fragment's lifecycleScope, so the work is cancelled if the fragment is
        // destroyed.
        lifecycleScope.launch { WorkspaceCheckCoroutine(this@RalnoRelConfirmEmailFragment)() }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            getString(R.string.screen_title_confirm_account)

        // collect the view state while the view is resumed
        workspaceViewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach {
                // A new handler is built for each emission, and both nullable arguments are passed
                // as null.
                ConfirmEmailEventHandler(this, null).invoke(it, null)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
