package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.flow.MessageItemBinding
import app.ui.conversation2.BaseMessageViewHolder
import app.ui.conversation2.ConversationMessageViewHolder
import app.ui.conversation2.MessageListener
import app.ui.conversation2.MessageUiModel
import app.ui.conversation2.OutgoingMessageViewHolder
import app.util4.NotificationSettingsBinding
import java.util.Calendar
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.utils.Marker
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2

/**
 * Paged adapter of the chat's message list. The list is laid out reversed, so position 0 is the
 * newest message at the bottom: the older neighbour of a row is position + 1 and the newer one
 * position - 1. Messages of the current user use the outgoing row, all others the incoming row.
 * Rows are updated in place by the payloads "payload.highlight", "payload.hide.highlight" and
 * "payload.play.highlight.anim" (the highlight of a message the list scrolled to) and
 * "payload.photoMetaData" (a photo's metadata arrived: the content is bound again).
 */
class ConversationAdapter(
    private val context: Context,
    private val listener: MessageListener,
    private val imageUrlResolver: Marker,
) : PagingDataAdapter<MessageUiModel, RecyclerView.ViewHolder>(MessageDiffCallback) {

    /** Adapter position of the highlighted message, or null when none is highlighted. */
    @JvmField
    var highlightedPosition: Int? = null

    /** The messages currently shown, newest first; null where a page is not loaded yet. */
    val items: List<MessageUiModel?>
        get() = snapshot()

    override fun getItemViewType(position: Int): Int =
        if (peek(position)?.isCurrentUser == true) VIEW_TYPE_OUTGOING else VIEW_TYPE_INCOMING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == VIEW_TYPE_OUTGOING) {
            OutgoingMessageViewHolder(MessageItemBinding.inflateOutgoingMessage(inflater, parent), listener, imageUrlResolver)
        } else {
            ConversationMessageViewHolder(NotificationSettingsBinding.inflateIncomingMessage(inflater, parent), listener, imageUrlResolver)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        val older = if (position + 1 < itemCount) peek(position + 1)?.message else null
        val newer = if (position > 0) peek(position - 1)?.message else null
        val showDate = older == null || !isSameDay(older, item.message)
        when (holder) {
            is OutgoingMessageViewHolder -> {
                holder.bindHeader(item, showDate)
                // The status shows on the last message of a run of own messages.
                holder.bindStatus(item, newer == null || newer.sentBy != item.message.sentBy)
            }
            is ConversationMessageViewHolder -> holder.bind(item, older, newer, showDate)
        }
        (holder as? BaseMessageViewHolder)?.let {
            ViewUtils2.setVisible(it.highlightLayout, highlightedPosition == position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val keys = payloads.flatMap { if (it is List<*>) it else listOf(it) }
        if (keys.isEmpty() || holder !is BaseMessageViewHolder) {
            onBindViewHolder(holder, position)
            return
        }
        val item = getItem(position)
        for (key in keys) {
            when (key) {
                PAYLOAD_HIGHLIGHT, PAYLOAD_PLAY_HIGHLIGHT -> ViewUtils2.setVisible(holder.highlightLayout, true)
                PAYLOAD_HIDE_HIGHLIGHT -> ViewUtils2.setVisible(holder.highlightLayout, false)
                PAYLOAD_PHOTO_METADATA -> if (item != null) holder.bindContent(item)
                else -> onBindViewHolder(holder, position)
            }
        }
    }

    private fun isSameDay(first: Message, second: Message): Boolean {
        val a = Calendar.getInstance().apply { time = first.sentOnUtc }
        val b = Calendar.getInstance().apply { time = second.sentOnUtc }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    private object MessageDiffCallback : DiffUtil.ItemCallback<MessageUiModel>() {
        override fun areItemsTheSame(oldItem: MessageUiModel, newItem: MessageUiModel): Boolean =
            oldItem.message.marker == newItem.message.marker

        override fun areContentsTheSame(oldItem: MessageUiModel, newItem: MessageUiModel): Boolean =
            oldItem == newItem
    }

    companion object {
        const val VIEW_TYPE_INCOMING = 0
        const val VIEW_TYPE_OUTGOING = 1
        const val PAYLOAD_HIGHLIGHT = "payload.highlight"
        const val PAYLOAD_HIDE_HIGHLIGHT = "payload.hide.highlight"
        const val PAYLOAD_PLAY_HIGHLIGHT = "payload.play.highlight.anim"
        const val PAYLOAD_PHOTO_METADATA = "payload.photoMetaData"
    }
}
