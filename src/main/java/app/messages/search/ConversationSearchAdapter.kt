/*
 * Displays conversation search results in a RecyclerView as a flat list of section headers and
 * conversation rows. A paged result is copied into a plain list and handed to ListAdapter, which
 * diffs it against the previous one. Each item's class picks its view type, the view type picks
 * the holder built in onCreateViewHolder, and the holder's class picks how onBindViewHolder fills
 * it. The listener must be set before any conversation row is tapped, because each row's click
 * handler reads it.
 */
package app.messages.search

import androidx.recyclerview.widget.ListAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ScreenContentBinding
import app.ui.binding.SingleViewBinding
import nz.co.dravonia.app.infrastructure.utils.FilterPredicate
import nz.co.dravonia.app.infrastructure.utils.ItemViewHolder
import nz.co.dravonia.app.infrastructure.utils.Marker
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2

class ConversationSearchAdapter(
    private val resolver: Marker,
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(ListItemDiffCallback.instance as androidx.recyclerview.widget.DiffUtil.ItemCallback<ListItem>), FilterPredicate {
    /**
     * View type codes returned by getItemViewType and matched again in onCreateViewHolder.
     */
    private val TYPE_CONVERSATION = 0
    private val TYPE_HEADER = 1
    private val TYPE_UNKNOWN = -1

    lateinit var listener: SearchFragment

    /**
     * Shows a search result (SearchStateUpdater hands over each SearchResult's list). The
     * search's source loads the whole result in its first load, so the list is complete here.
     */
    fun submitData(result: androidx.paging.PagedList<ListItem>) {
        submitList(result.toList())
    }

    /**
     * Returns true for a header position and for any negative position, such as
     * RecyclerView.NO_POSITION (-1). Conversation rows return false.
     */
    override fun test(position: Int): Boolean {
        if (position >= 0) return getItem(position) is HeaderItem

        return true
    }

    /**
     * Any other ListItem gets TYPE_UNKNOWN, which onCreateViewHolder turns into a hidden, empty
     * view.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is HeaderItem -> TYPE_HEADER
            is ConversationItem -> TYPE_CONVERSATION
            else -> TYPE_UNKNOWN
        }
    }

    /**
     * The branch is chosen by the holder's class, not by the item. A holder of any other class is
     * left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ConversationItemBinder) {
            val conversationItem = (item as ConversationItem)
            holder.bind(conversationItem.conversation, false)
        } else if (holder is ConversationRowHolder) {
            val headerItem = item as HeaderItem
            val textView = holder.binding.view as TextView
            textView.text = ViewUtils2.getStringFromId(holder.itemView, headerItem.stringRes)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEADER) {
            val inflater = LayoutInflater.from(parent.getContext())
            // header row layout
            val binding = DataBindingUtil.inflate<SingleViewBinding>(
                inflater,
                2131558703,
                parent,
                false,
            )
            return ConversationRowHolder(binding)
        } else if (viewType == TYPE_CONVERSATION) {
            val inflater = LayoutInflater.from(parent.getContext())
            val binding = ScreenContentBinding.inflate(inflater, parent)
            // Each conversation row gets its own click handler, which reaches the fragment back
            // through this adapter. The second action slot does nothing.
            val clickHandler = ConversationClickHandler(this)
            return ConversationItemBinder(
                binding,
                clickHandler,
                NoOpConversationAction,
                resolver,
            )
        }
        // An unknown view type gets an invisible placeholder view instead of failing here.
        val view = View(parent.getContext())
        ViewUtils2.setVisible(view, false)
        return ItemViewHolder(view)
    }
}
