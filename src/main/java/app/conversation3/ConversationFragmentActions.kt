package app.conversation3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.ui.messages.conversation.ConversationActivity
import nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel
import nz.co.dravonia.app.ui.messages.conversation.picker.ConversationPickerActivity

/*
 * The chat screen's (ConversationFragment's) own actions, as the fragment calls them.
 */

/**
 * Opens the conversation in the view model: its id and, when the screen was opened to forward a
 * message here, that message (ConversationViewModel.forwardMessage sets the id, sends the forwarded
 * message and starts observing the conversation).
 */
suspend fun ConversationFragment.createConversation() {
    screenViewModel.forwardMessage(conversationId, ForwardedMessageData.getFromBundle(arguments))
}

/**
 * Sends what the screen was opened to share into this conversation (a photo or a patient file,
 * under the keys IntentNavigator.openConversation puts them). Only when the screen is new: a
 * restored screen has sent them already.
 */
suspend fun ConversationFragment.extractConversationArguments(savedInstanceState: Bundle?) {
    if (savedInstanceState != null) return
    val args = arguments ?: return
    @Suppress("DEPRECATION")
    val media = args.getParcelable<MediaModel>(ConversationActivity.EXTRA_SHARED_PHOTO)
    @Suppress("DEPRECATION")
    val patientFile = args.getParcelable<PatientFileDetails>(ConversationActivity.EXTRA_SHARED_CONTENT)
    if (media == null && patientFile == null) return
    screenViewModel.sendMessageInternal(
        media = media,
        patientFileDetails = patientFile,
        marker = null,
        conversationId = null,
        action = "sendSharedContent",
    )
}

/** Shows the conversation's messages page by page in the message list. */
suspend fun ConversationFragment.loadMessages() {
    screenViewModel.messageUiModels().collectLatest { conversationAdapter.submitData(it) }
}

/**
 * Loads the messages older than the loaded message with [messageId] (older than the oldest loaded
 * one when null) from the server; one load at a time.
 */
fun ConversationFragment.getMoreMessages(messageId: Long? = null) {
    if (isLoading) return
    val loaded = conversationAdapter.items.mapNotNull { it?.message }
    val from = if (messageId != null) loaded.firstOrNull { it.id == messageId } else loaded.lastOrNull()
    isLoading = true
    lifecycleScope.launch {
        try {
            screenViewModel.loadMoreMessages(from)
        } finally {
            isLoading = false
        }
    }
}

/** Sends [message] again. */
suspend fun ConversationFragment.retryMessage(message: Message) {
    screenViewModel.resendMessage(message)
}

/** Opens the user's own profile. */
fun ConversationFragment.openSelfProfile() {
    presenter.openProfile(requireContext())
}

/** Opens the conversation picker to forward [message] from the conversation [conversationId]. */
fun ConversationFragment.openMessageForward(context: Context, conversationId: String, message: Message) {
    val intent = Intent(context, ConversationPickerActivity::class.java)
        .putExtra(ConversationPickerActivity.EXTRA_CONVERSATION_ID, conversationId)
    ForwardedMessageData.putInIntent(intent, ForwardedMessageData(message))
    context.startActivity(intent)
}

/**
 * The compose message list asks for the options popup of its row at [position]: a long press opens
 * the popup of that message (found in the paged list by its marker, as onViewActionSelected reads
 * the paged list's items); [forceCancel] (the popup was dismissed) clears the highlight of the
 * highlighted row instead.
 */
fun ConversationFragment.showItemPopup(position: Int, forceCancel: Boolean, eventType: MotionEventType?) {
    if (forceCancel) {
        conversationAdapter.highlightedPosition?.let { scrollToHighlightJob(it, false) }
        return
    }
    if (eventType != MotionEventType.LongPress) return
    val message = messageItems.getOrNull(position) ?: return
    val adapterPosition = conversationAdapter.items.indexOfFirst { it?.message?.marker == message.marker }
    if (adapterPosition >= 0) {
        onViewActionSelected(binding.messagesComposeView, adapterPosition)
    }
}

/** A message swiped aside is the one the next message replies to. */
fun ConversationFragment.swipeAction(position: Int) {
    conversationAdapter.items.getOrNull(position)?.message?.let { chatBox.replyToMessage(it) }
}

/** The changes of the conversation's messages, as the view model reports them, one list per change. */
fun ConversationFragment.observeMessageChanges(): Observable<List<Message>> =
    Observable.create { emitter ->
        val job = lifecycleScope.launch {
            screenViewModel.messageItemsFlow.collect { items -> emitter.onNext(items.map { it.message }) }
        }
        emitter.setCancellable { job.cancel() }
    }

/** Replaces the shown messages that have the marker of a changed one with the changed one. */
fun ConversationFragment.updateMessages(changes: List<Message>) {
    changes.forEach { changed ->
        val index = messageItems.indexOfFirst { it.marker == changed.marker }
        if (index >= 0) messageItems[index] = changed
    }
}

/** Shows [item]'s message in the message list, unless it is shown already. */
fun ConversationFragment.addMessage(item: ConversationViewModel.MessageItem) {
    if (messageItems.none { it.marker == item.message.marker }) messageItems.add(item.message)
}

/** Shows [item]'s message in the message list, unless it is shown already. */
fun ConversationFragment.addMessages(item: ConversationViewModel.MessageItem) {
    addMessage(item)
}

/** Shows the messages of [items] that are not shown yet, in order. */
fun ConversationFragment.addMessages(items: List<ConversationViewModel.MessageItem>) {
    items.forEach { addMessage(it) }
}

/** The conversation was (re)loaded: the toolbar shows its title. */
fun ConversationFragment.populateConversationUi(info: Conversation) {
    bindConversationTitle(info)
}

/** The conversation's participants changed: the toolbar title (names or count) follows. */
fun ConversationFragment.updateOccupants(conversation: Conversation) {
    bindConversationTitle(conversation)
}

/** Who is in the conversation now changed: the toolbar title follows. */
fun ConversationFragment.updateConversationStatus(conversation: Conversation) {
    bindConversationTitle(conversation)
}

/** The user left the conversation's team: the conversation screen closes. */
fun ConversationFragment.popConvoUi() {
    activity?.finish()
}

/** Removes this screen from its host, fading it out. */
fun ConversationFragment.destroyCurrentFragmentWithAnimation() {
    parentFragmentManager.beginTransaction()
        .setCustomAnimations(0, android.R.anim.fade_out)
        .remove(this)
        .commit()
}

/** The conversation's mute state changed: the toolbar menu is rebuilt. */
fun ConversationFragment.updateMute(isMuted: Boolean) {
    activity?.invalidateOptionsMenu()
}

/** The text of the string resource [resId]. */
fun ConversationFragment.makeText(resId: Int): String = getString(resId)

/** Shows [text] in a short toast. */
fun ConversationFragment.makeToast(text: String) {
    Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
}

/** Shows the string resource [resId] in a short toast. */
fun ConversationFragment.makeToast(resId: Int) {
    makeToast(getString(resId))
}

/** Shows [text] to the user (a short toast). */
fun ConversationFragment.showMessage(text: String) {
    makeToast(text)
}

/** An empty chat offers to wave: the empty-chat content is shown. */
fun ConversationFragment.showWaveMessage(event: ConversationViewModel.ConversationActionEvent.ShowWaveMessageWith) {
    binding.emptyChatContent.isVisible = true
}

/**
 * Shows the conversation's invite banner while there is an invite ([invite] not null) and hides it
 * otherwise, then runs [onDone].
 */
fun ConversationFragment.clearAndSetInvite(invite: ConversationEvent?, onDone: () -> Unit) {
    binding.previewBanner.isVisible = invite != null
    onDone()
}

/** The message list is shown. */
fun ConversationFragment.showMessages() {
    binding.messageList.isVisible = true
}
