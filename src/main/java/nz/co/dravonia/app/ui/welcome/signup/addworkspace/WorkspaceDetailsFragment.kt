/*
 * Builds the workspace-details signup screen from the navigation arguments and the view model.
 * Inside onCreateView it inflates the binding, observes the view model's view state and events for
 * as long as the view lives, and attaches click listeners to the date-of-birth and position fields
 * and to the next and skip buttons. Each helper object receives this fragment, so the binding and
 * launchers must already exist when they run. The two result launchers are created when the
 * fragment is constructed.
 */
package nz.co.dravonia.app.ui.welcome.signup.addworkspace

import app.welcome.workspace.HiltWorkspaceDetailsBase
import app.welcome.workspace.WorkspaceDetailsFragmentArgs
import app.welcome.workspace.WorkspaceDetailsViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.profile.email.EnabledBackPressCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.welcome.workspace.ContactClickListener
import app.welcome.workspace.PositionCollectLambda
import app.welcome.workspace.SelectionResultCallback
import app.welcome.workspace.WorkspaceClickListener
import app.welcome.workspace.WorkspaceUiStateLambda
import navigation.Navigator2
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.databinding.FragmentAddWorkspaceDetailsBinding

class WorkspaceDetailsFragment : HiltWorkspaceDetailsBase() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override val layoutResId = R.layout.fragment_add_workspace_details

    val viewModel: WorkspaceDetailsViewModel by viewModels()

    private val args: WorkspaceDetailsFragmentArgs by navArgs()
    lateinit var binding: FragmentAddWorkspaceDetailsBinding
    lateinit var navigator: Navigator2

    /**
     * Launchers are registered as properties because registerForActivityResult must be called
     * before the fragment is created. The workspace picker's result comes here.
     */
    @JvmField
    val primaryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SelectionResultCallback(this, 1) as ActivityResultCallback<ActivityResult>)
    /**
     * Same contract as the primary launcher; the department picker's result comes here.
     */
    @JvmField
    val secondaryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SelectionResultCallback(this, 0) as ActivityResultCallback<ActivityResult>)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // to the container itself.
        binding = FragmentAddWorkspaceDetailsBinding.inflate(layoutInflater, container, false)
        val emailVerification = args.emailVerification
        // The same helper type handles both streams, told apart only by its integer argument. A
        // new instance is built for each emission.
        viewModel.viewState.observe(viewLifecycleOwner) { WorkspaceUiStateLambda(this, 0)(it) }
        viewModel.events.observe(viewLifecycleOwner) { WorkspaceUiStateLambda(this, 1)(it) }
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(false)
        val callback: OnBackPressedCallback = EnabledBackPressCallback(true)
        // Tied to viewLifecycleOwner, so the callback is removed in onDestroyView and a fresh one
        // is added each time the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        // Both field listeners receive the same emailVerification flag, read once from the
        // navigation arguments.
        binding.dobDisplay.setOnClickListener(ContactClickListener(this, emailVerification, 1))
        binding.positionDisplay.setOnClickListener(ContactClickListener(this, emailVerification, 0))

        // Runs in the view's lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = PositionCollectLambda(this))
        binding.next.setOnClickListener(WorkspaceClickListener(this, 0))
        binding.skipButton.setOnClickListener(WorkspaceClickListener(this, 1))
        return binding.root
    }
}
