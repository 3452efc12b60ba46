package app.ui.conversation2

import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.state.SystemMessageType
import app.ui.binding.ScreenContentBinding
import java.text.SimpleDateFormat
import java.util.Locale
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.utils.Marker
import nz.co.dravonia.app.infrastructure.utils.SizeOption
import nz.co.dravonia.app.ui.widgets.UserAvatarBadgeView

/**
 * One conversation row of a conversation list (layout list_item_conversation): the
 * conversation's avatar (photo or initials), name, last message and its time, the unread count
 * and whether it is muted. A tap gives the conversation to [onConversationClick]; a long press
 * gives the row's position and the conversation to [onConversationLongClick].
 */
open class ConversationViewHolder(
    @JvmField val binding: ScreenContentBinding,
    private val onConversationClick: (Conversation) -> Unit,
    private val onConversationLongClick: (Int, Conversation) -> Unit,
    private val imageUrlResolver: Marker,
) : RecyclerView.ViewHolder(binding.rootView) {

    /**
     * For lists whose tap handler takes the row's position too (the conversation search's
     * ConversationClickHandler, through ConversationItemBinder): a tap passes NO_POSITION.
     */
    constructor(
        binding: ScreenContentBinding,
        onConversationClick: (Int, Conversation) -> Unit,
        onConversationLongClick: (Int, Conversation) -> Unit,
        imageUrlResolver: Marker,
    ) : this(
        binding,
        { conversation: Conversation -> onConversationClick(RecyclerView.NO_POSITION, conversation) },
        onConversationLongClick,
        imageUrlResolver,
    )

    /** Shows [conversation]; [selected] marks the row picked in the list's action mode. */
    fun bind(conversation: Conversation, selected: Boolean) {
        itemView.isActivated = selected
        binding.titleText.text = conversation.conversationName
        val photoUrl = conversation.photoId?.let { imageUrlResolver.buildPhotoUrl(it, SizeOption.Small) }
        (binding.avatarBadge as UserAvatarBadgeView).bind(photoUrl, initialsOf(conversation.conversationName), null)
        bindLastMessage(conversation)
        val unread = conversation.unreadMessageIds.size
        (binding.badgeText as TextView).text = unread.toString()
        show(binding.badgeText, unread > 0)
        show(binding.badgeIcon, conversation.isConversationMuted())
        show(binding.progressBar, conversation.showProgressBar)
        itemView.setOnClickListener { onConversationClick(conversation) }
        itemView.setOnLongClickListener {
            onConversationLongClick(bindingAdapterPosition, conversation)
            true
        }
    }

    /** The last message's text and time (today's as a clock time, older ones as day and month). */
    open fun bindLastMessage(conversation: Conversation) {
        val lastMessage = conversation.lastMessage
        // A conversation's start message gives no preview (as the list mappers have it).
        val text = lastMessage?.messageText.takeIf { lastMessage?.type != SystemMessageType.ConversationStarted }
        binding.subtitleText.text = text.orEmpty()
        show(binding.subtitleText, !text.isNullOrEmpty())
        val date = lastMessage?.sentOnUtc ?: conversation.createdOnUtc
        val pattern = if (DateUtils.isToday(date.time)) "h:mm a" else "dd MMM"
        binding.captionText.text = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    private fun show(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun initialsOf(name: String): String =
        name.split(' ').filter { it.isNotEmpty() }.take(2).joinToString("") { it.first().uppercase() }
}
