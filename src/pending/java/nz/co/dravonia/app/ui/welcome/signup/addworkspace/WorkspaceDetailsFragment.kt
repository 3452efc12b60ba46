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
import contract.PickContract
import helpers.Helper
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
    private lateinit var binding: FragmentAddWorkspaceDetailsBinding
    private var helper: Helper? = null

    /**
     * Launchers are registered as properties because registerForActivityResult must be called
     * before the fragment is created. A null result, such as a cancel, is ignored.
     */
    private val primaryLauncher = registerForActivityResult(PickContract()) { result ->
        result?.let {
            viewModel.setEmailResult(it)
        }
    }
    /**
     * Same contract and input as the primary launcher, but the result goes to setResult instead of
     * setEmailResult.
     */
    private val secondaryLauncher = registerForActivityResult(PickContract()) { result ->
        result?.let {
            viewModel.setResult(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddWorkspaceDetailsBinding.inflate(layoutInflater, container, false)
        val emailVerification = args.emailVerification
        viewModel.viewState.observe(this) { viewState ->
            binding.progressBar.isVisible = viewState.loading
            binding.addOrganisationNameInputField.error = viewState.nameFieldError
            // Save is enabled only while the name field has no error.
            binding.saveChangesButton.isEnabled = viewState.nameFieldError == null
        }
        viewModel.events.observe(viewLifecycleOwner) { event ->
            event.messageId?.let {
                Toast.makeText(requireContext(), getString(it), Toast.LENGTH_LONG).show()
            }
            // Every event finishes the activity, whether or not it carries a message to toast
            // first.
            requireActivity().finish()
        }
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.o(false)
        val callback: OnBackPressedCallback = EnabledBackPressCallback(true)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        binding.workspaceEmailEditText.setOnClickListener {
            primaryLauncher.launch(emailVerification)
        }
        binding.workspacePhoneEditText.setOnClickListener {
            secondaryLauncher.launch(emailVerification)
        }

        // Collects only while the view is at least STARTED. Collection pauses in the background
        // and resumes on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dataExists
                .flowWithLifecycle(
                    viewLifecycleOwner.lifecycle,
                    Lifecycle.State.STARTED
                )
                .collect { permissionMap: String ->

                    when (permissionMap) {
                        "havePermission" -> {
                            viewModel.setAspectRatioLargeHeaderNoUpdate()
                        }
                        "" -> {
                            viewModel.setAspectRatioSmallHeader()
                        }
                    }
                }
        }
        binding.saveChangesButton.setOnClickListener {
            viewModel.updateWorkspace(binding.addOrganisationNameInputField.editText?.text.toString())
        }
        // Skip leaves without saving the workspace name.
        binding.skipButton.setOnClickListener {
            requireActivity().finish()
        }
        return binding.root
    }
}
