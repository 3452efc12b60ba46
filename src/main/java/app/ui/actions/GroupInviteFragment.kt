/*
 * Shows the invite settings screen for one conversation. onCreate reads the conversation id from
 * the arguments and gets an InviteViewModel from storageProvider, so storageProvider must be set
 * before onCreate or the lateinit read throws. onCreateView then collects two view-model flows in
 * the view's lifecycle scope. Each invite state decides which views are visible, what the admin
 * rows show and which click listener each invite row gets. Each event is handed to
 * VerifyErrorCoroutine.
 */
package app.ui.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.conversation4.InviteViewModel
import app.conversation4.ConversationInviteViewState
import app.consent.state.ViewStateEmpty
import app.consent.state.ViewStateLoading
import app.inject.StorageProvider
import nz.co.dravonia.app.databinding.FragmentGroupInviteBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2
import nz.co.dravonia.app.ui.messages.conversation.details.GroupOrCaseChatInviteActivity
import navigation.Navigator2

class GroupInviteFragment: InjectableVerifyFragment() {

    lateinit var binding: FragmentGroupInviteBinding
    lateinit var navigator: Navigator2
    lateinit var storageProvider: StorageProvider
    lateinit var viewModel: InviteViewModel
    lateinit var conversationId:String

    companion object {
        private const val NO_FLAGS = 0
    }

    val navigationId = -1
    override val layoutResId: Int?
        get() = navigationId



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The double-bang throws a NullPointerException if the fragment has no arguments or no
        // "extra.conversation.id" string, so callers must always supply it.
        conversationId = arguments?.getString("extra.conversation.id")!!
        // The view model is made once per fragment instance here, not per view, so recreated views
        // share it.
        viewModel = storageProvider.conversationInviteViewModel(conversationId)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGroupInviteBinding.inflate(inflater, container)

        // States apply only while the view lifecycle is at least RESUMED, and collection is
        // cancelled below that. Launching in viewLifecycleOwner.lifecycleScope ends it when the
        // view is destroyed, so a replaced binding is never written.
        viewModel.stateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { viewState ->
                when {
                    // While loading, only the progress bar is visible.
                    viewState is ViewStateLoading -> {
                        ViewUtils2.hideAll(binding.content)
                        ViewUtils2.showAll(binding.progressBar)
                    }
                    // An empty state hides both the content and the progress bar.
                    viewState is ViewStateEmpty -> {
                        ViewUtils2.hideAll(binding.content, binding.progressBar)
                    }
                    // State types other than these three fall through the when and leave the views
                    // as they were.
                    viewState is ConversationInviteViewState -> {
                        ViewUtils2.hideAll(binding.progressBar)
                        ViewUtils2.showAll(binding.content)

                        // The cast throws ClassCastException if this fragment is hosted by any
                        // other activity.
                        val activity = requireActivity() as GroupOrCaseChatInviteActivity
                        val title = getString(if (viewState.isGroup) R.string.invite_dialog_title_group else R.string.invite_dialog_title_case)
                        activity.toolbar?.setTitle(title)

                        // These three admin-only views are shown or removed together from the same
                        // isAdmin flag.
                        binding.allowParticipants.visibility = if (viewState.isAdmin) View.VISIBLE else View.GONE
                        binding.resetInviteLink.visibility = if (viewState.isAdmin) View.VISIBLE else View.GONE
                        binding.adminSettingsTitle.visibility = if (viewState.isAdmin) View.VISIBLE else View.GONE
                       binding.allowParticipantsSwitch.isChecked = viewState.allowInvite
                        binding.allowParticipantsDescription.setText(if (viewState.allowInvite) R.string.conversation_details_chat_invitelink_allow else R.string.conversation_details_chat_invitelink_disallow)
                        binding.resetInviteLinkDescription.setText(
                            getString(
                                R.string.invite_resetlink_description,
                                getString(if (viewState.isGroup) R.string.invite_link else R.string.feedback_label)
                            )
                        )
                        val linkUri = viewState.linkUri
                        // Null, empty or whitespace-only links all count as no link; for example "
                        // " gives hasLink false.
                        val hasLink = linkUri != null && !linkUri.isBlank()
                        // Set first on every state; in the no-link branch below it is overwritten
                        // by the mode 1 listener, and in the link branch it stays as mode 0.
                        binding.allowParticipants.setOnClickListener(HomeActionClickListener(this, 0))
                        when {
                            !hasLink -> {
                                // One mode 1 listener instance is shared by all five rows, so any
                                // tap runs the same action while no link exists.
                                val createLink = HomeActionClickListener(this, 1)
                                arrayOf<View>(
                                    binding.resetInviteLink,
                                    binding.allowParticipants,
                                    binding.inviteViaEmail,
                                    binding.inviteViaSms,
                                    binding.inviteViaLink
                                ).forEach { it.setOnClickListener(createLink) }
                            }
                            else -> {
                                // The title is chosen from viewModel.isAdmin, not from
                                // viewState.isAdmin, and is formatted with the view model's
                                // lastInviteUri and the current linkUri.
                                val message =  getString(
                                    if (viewModel.isAdmin) R.string.conversation_join_url_share_title_admin else R.string.conversation_join_url_share_title,
                                    viewModel.lastInviteUri,
                                    linkUri
                                )
                                binding.resetInviteLink.setOnClickListener(HomeActionClickListener(this, 2))
                                binding.inviteViaEmail.setOnClickListener(HomeActionClickListener(this, 3))

                                // SMS and link share the same message and differ only by the
                                // listener mode, 0 or 1.
                                binding.inviteViaSms.setOnClickListener(ShareClickListener(this, message, 0))
                                binding.inviteViaLink.setOnClickListener(ShareClickListener(this, message, 1))
                            }
                        }
                    }

                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // A new VerifyErrorCoroutine is built for each event, and both null arguments are passed
        // as given.
        viewModel.eventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { event -> VerifyErrorCoroutine(this, null).invoke(event, null) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        return binding.root
    }

}
