/*
 * Shows a conversation read-only: sending is turned off, the send controls are hidden and a join
 * banner takes their place. When the view is created it builds a paged message flow from the view
 * model's interactor, maps each page to message rows using the fetched conversation, and caches
 * the pages in the fragment's scope. Two coroutines on the view's lifecycle then collect that flow
 * while resumed and the view model state while started. The progress spinner shows until the first
 * page reaches the adapter.
 */
package app.conversation3

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.auth2.MessageInteractor
import navigation.EntryPoint
import navigation.Navigator2
import androidx.paging.map
import app.util4.toMessageItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import app.ui.conversation2.MessageUiModel
import nz.co.dravonia.app.ui.messages.conversation.ConversationActivity
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.utils.Marker
import nz.co.dravonia.app.infrastructure.utils.setVisible
import nz.co.dravonia.app.ui.messages.conversation.ConversationPreviewViewModel

/**
 * Read-only preview of a conversation.
 *
 * Shows the messages of the conversation and a preview banner in place of the send controls.
 */
@AndroidEntryPoint
class ConversationPreviewFragment(
    val navigationSource: EntryPoint = EntryPoint.CONVERSATION_PREVIEW_MODE,
) : HiltFragment() {

    companion object {
        /**
         * Both ids go into the arguments bundle, so the fragment system restores them when it
         * recreates the fragment.
         */
        fun newInstance(
            conversationId: String,
            userId: String,
        ): ConversationPreviewFragment {
            return ConversationPreviewFragment().apply {
                arguments = bundleOf(
                        ConversationActivity.EXTRA_CONVERSATION_ID to conversationId,
                        ConversationActivity.EXTRA_MESSAGE_MARKER to userId
                )
            }
        }
    }

    private val previewViewModel: ConversationPreviewViewModel by viewModels()

    override fun setParticipants(messages: List<Message>) {
    }

    override fun onMessage(lastMessage: Message) {
    }

    override fun onClose() {
    }

    @Inject
    lateinit var navigator: Navigator2

    @Inject
    lateinit var imageUrlResolver: Marker

    override val contextProvider: Marker
        get() = imageUrlResolver
    override val presenter: Navigator2
        get() = navigator
    override val presenterFactory: EntryPoint
        get() = navigationSource

    /**
     * These are fixed answers: this screen never allows sending and always shows the preview
     * banner.
     */
    override fun allowsSending(): Boolean = false

    override fun isPreviewBannerShown(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, saveState: Bundle?) {
        super.onViewCreated(view, saveState)

        // The message list takes the full height, because the send controls below it are hidden.
        binding.messageContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // The spinner stays visible until submitList receives the first page.
        binding.lottieProgressBar.setVisible(true)

        binding.previewBanner.setOnClickListener { }

        binding.sendControls.isVisible = false
        binding.previewBanner.setVisible(true)
        binding.previewBannerTitle.text = getString(R.string.join_button_existing_member)
        binding.previewBannerSubtitle.text = getString(R.string.join_button_not_member)

        lifecycleScope.launch {
        }

        lifecycleScope.launch {
        }


        val vm = this.previewViewModel
        // Messages come from the message interactor the view model holds. The cast throws if the
        // view model holds another interactor implementation.
        val messages = flow { emitAll((vm.messageInteractor as MessageInteractor).queryMessageFlow(conversationId)) }
        // cachedIn ties the loaded pages to the fragment's scope, where they are collected. Each
        // re-collection on resume reuses them instead of loading again.
        val pagingFlow = messages.mapNotNull { page -> vm.conversationInteractor.fetchConversation(conversationId)?.let { conversation -> page.map { toMessageItem(it, conversation) } } }
            .cachedIn(lifecycleScope)

        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed,
        // while the cached pages live on in the fragment's scope.
        viewLifecycleOwner.lifecycleScope.launch {
            collectPreview(pagingFlow)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            collectState(previewViewModel.state)
        }
    }

    private suspend fun collectPreview(pagingFlow: Flow<PagingData<MessageUiModel>>) {
        // Collection runs only while the fragment is resumed, and it restarts each time the
        // fragment resumes again.
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            pagingFlow.collect {
                submitList(it)
            }
        }
    }

    private suspend fun collectState(state: Flow<*>) {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            state.collect { }
        }
    }

    /**
     * Paging's submitData suspends while this data is current, so a call does not return until
     * newer data replaces it.
     */
    suspend fun submitList(pagingData: PagingData<MessageUiModel>) {
        timber.log.Timber.d("submitList")
        binding.lottieProgressBar.setVisible(false)
        conversationAdapter.submitData(pagingData)
    }
}

private const val CONVERSATION_ID = "CONVERSATION_ID"
private const val CURRENT_USER = "currentUser"
