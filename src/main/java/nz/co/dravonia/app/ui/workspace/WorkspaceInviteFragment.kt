package nz.co.dravonia.app.ui.workspace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.consent.state.ViewEventSuccess
import app.consent.state.ViewState
import app.consent.state.ViewStateEmpty
import app.consent.state.ViewStateLoading
import app.inject.AppScope
import app.inject.SessionFactory
import app.ui.binding.WorkspaceInviteBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.Navigator2
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.showSnackbarRes
import videocall.BaseFragment
import workspace.EditWorkspaceDetailsViewModel
import workspace.EditWorkspaceDetailsViewState
import workspace.WorkspaceInviteClickListener
import workspace.WorkspaceInviteFragmentArgs
import workspace.WorkspaceListAction
import workspace.WorkspaceShareClickListener

/**
 * A workspace's invite page, the start of the invite graph (WorkspaceInviteActivity, WorkspaceInviteFragmentArgs),
 * written from its readers (the pending InviteFragmentStateCollector and InviteFragmentEventCollector,
 * WorkspaceInviteClickListener, WorkspaceShareClickListener): the workspace's details view model (the one the edit
 * screen uses, from the session factory) loads the workspace; while it loads only the progress bar shows; then its
 * invite link, and the rows that share it: by e-mail (the e-mail invite screen), by SMS and as text, each with the
 * invite text (workspace_invite_text: the workspace's name and the link). Without a link each row only says the user
 * may not invite. The reset row shows when the state allows a reset. A reset link is confirmed with a snackbar.
 */
class WorkspaceInviteFragment : BaseFragment() {
    lateinit var navigator: Navigator2
    lateinit var sessionFactory: SessionFactory
    lateinit var viewModel: EditWorkspaceDetailsViewModel
    var binding: WorkspaceInviteBinding? = null

    val args by navArgs<WorkspaceInviteFragmentArgs>()

    /** The fields Hilt's generated base fills (the pending WorkspaceInviteFragmentBase): the navigator and the session factory. */
    override fun injectOnce() {
        if (!injectedFlag) {
            super.injectOnce()
            val scope = generatedComponent() as AppScope
            navigator = scope.component.navigatorProvider.get() as Navigator2
            sessionFactory = scope.provider13.get() as SessionFactory
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = sessionFactory.createSession(args.companyID)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WorkspaceInviteBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.stateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { render(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach {
                if (it == WorkspaceListAction.INSTANCE || it == ViewEventSuccess.instance) {
                    showSnackbarRes(R.string.link_reset_successful)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun render(state: ViewState) {
        val binding = binding ?: return
        when (state) {
            is ViewStateLoading -> {
                binding.content.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
            }
            is ViewStateEmpty -> {
                binding.content.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
            }
            is EditWorkspaceDetailsViewState -> {
                binding.progressBar.visibility = if (state.loading) View.VISIBLE else View.GONE
                binding.content.visibility = if (state.loading) View.GONE else View.VISIBLE
                binding.resetInviteLink.visibility = if (state.canReset) View.VISIBLE else View.GONE
                binding.participantsCheckbox.isChecked = state.invitationUri != null
                val name = state.selectedWorkspace?.name ?: ""
                val link = state.invitationUri
                binding.inviteLink.text = link.orEmpty()
                if (link != null && link.isNotBlank()) {
                    val text = getString(R.string.workspace_invite_text, name, link)
                    binding.resetInviteLink.setOnClickListener(WorkspaceShareClickListener(this, name, 0))
                    binding.inviteViaEmail.setOnClickListener(WorkspaceInviteClickListener(this, 1))
                    binding.inviteViaSms.setOnClickListener(WorkspaceShareClickListener(this, text, 1))
                    binding.inviteViaLink.setOnClickListener(WorkspaceShareClickListener(this, text, 2))
                } else {
                    val noLink = WorkspaceInviteClickListener(this, 0)
                    listOf(binding.resetInviteLink, binding.allowParticipants, binding.inviteViaEmail, binding.inviteViaSms,
                        binding.inviteViaLink).forEach { it.setOnClickListener(noLink) }
                }
            }
            else -> Unit
        }
    }
}
