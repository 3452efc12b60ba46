/*
 * Hosts the workspace-creation form: it inflates the binding, links the view model's loading and
 * uiState flows to the views, checks the name field as it changes, and asks the view model to
 * create a workspace when the button is tapped. Every collector runs in the view lifecycle scope
 * and only while the view is at least RESUMED, so collection stops when the screen pauses and
 * restarts when it resumes. A success state sends the user on to the invite screen. An error state
 * puts a message on the name field.
 */
package workspace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.consent.state.ViewStateIdle
import reactivecircus.flowbinding.android.widget.textChanges
import androidx.activity.result.contract.ActivityResultContracts
import videocall.BaseFragment
import app.ui.binding.AbstractFormBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import navigation.Navigator2
import nz.co.dravonia.app.R
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import nz.co.dravonia.app.infrastructure.utils.setSpannableLinks

@AndroidEntryPoint
class CreateWorkspaceFragment : GenericHiltFragmentBase<Any>() {
	override val layoutResId: Int? = R.layout.fragment_create_workspace

	lateinit var binding: AbstractFormBinding

	/**
	 * Injected by Hilt
	 */
	@Inject
	lateinit var navigator: Navigator2

	private val viewModel by viewModels<CreateWorkspaceViewModel>()

	val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// The binding has to be assigned first, because every flow and listener set up below reads
		// it.
		binding = AbstractFormBinding.inflate(inflater, container, false)

		BaseFragment.setupToolbar(this, binding.toolbar)

		// Handle view states
		viewModel.loading
			.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
			.onEach {
				// The create button stays disabled while loading is true, so taps during that time
				// start no second request.
				binding.createButton.isEnabled = !it
				binding.toolbar.isSelected = !it
			}.launchIn(viewLifecycleOwner.lifecycleScope)

		viewModel.uiState
			.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
			.onEach {
				// Any other state, such as loading or idle, leaves the views as they are.
				when (it) {
					is CreateWorkspaceSuccess -> {
						// Workspace created. Open invite page with provided company ID
						// The success is consumed, so a resumed screen does not open the page again.
						viewModel.uiState.value = ViewStateIdle.instance
						navigator.openWorkspaceInvite(requireActivity(), it.workspaceId, isBusinessSetup = false)
					}
					is CreateWorkspaceError -> {
						// CreateWorkspaceError(null), which the view model sets for generic
						// failures, falls back to the default message string.
						binding.workspaceName.error =
							it.errorMessage ?: getString(R.string.default_create_workspace_error)
					}
					else -> {}
				}
			}.launchIn(viewLifecycleOwner.lifecycleScope)

		// The flowbinding textChanges flow emits the field's current text when collection starts,
		// so an empty field shows the blank-name error straight away.
		binding.workspaceName.textChanges()
			.onEach {
				// Only blank text sets an error. Non-blank text clears any existing error.
				when (it.isNullOrBlank()) {
					true -> binding.workspaceName.error = getString(R.string.valid_workspace_error)
					else -> binding.workspaceName.error = null
				}
			}.launchIn(viewLifecycleOwner.lifecycleScope)


		// Setup listeners
		binding.createButton.setOnClickListener {
			// createWorkspace suspends, so it runs in the view lifecycle scope and is cancelled if
			// the view is destroyed.
			viewLifecycleOwner.lifecycleScope.launch {
				viewModel.createWorkspace(binding.workspaceName.text.toString())
			}
		}

		// Two string resources are mapped to optional color resources, and the trailing lambda
		// opens a custom tab with the URL held in a string resource.
		binding.existingWorkspace.setSpannableLinks(
			requireContext(),
			mapOf(
				R.string.privacy_policy to null,
				R.string.terms_of_use to R.color.text_white,
			),
		) {
			CustomTabsIntent.Builder().build().launchUrl(requireContext(), Uri.parse(getString(R.string.config_tag_exit_code)))
		}
		return binding.root
	}

	companion object {
		const val DEFAULT_INDEX = 0
	}
}
