package app.conversation2

import android.content.Context
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.ConversationItem as ConversationListItem
import kotlinx.coroutines.launch

/**
 * Swiping a conversation row of [fragment]'s list (either way) marks that conversation as read:
 * the fragment's [ConversationSender], the list's "mark the bound item's conversation as read".
 * Only rows of conversations with unread messages can be swiped (the list's clear-badge action is
 * offered on the same condition); the swiped row springs back and rebinds without its badge once
 * the stored conversation changes. [context] is the screen's context, which the plain form does
 * not draw with.
 */
class SwipeActionCallback(
    @Suppress("unused") private val context: Context,
    private val fragment: ConversationListFragment,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START or ItemTouchHelper.END) {

    private fun itemAt(position: Int): ConversationListItem? =
        if (position == RecyclerView.NO_POSITION) null
        else fragment.conversationAdapter.peek(position) as? ConversationListItem

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val unread = itemAt(viewHolder.bindingAdapterPosition)?.conversation?.unreadMessageIds
        return if (unread.isNullOrEmpty()) 0 else super.getSwipeDirs(recyclerView, viewHolder)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        val item = itemAt(position)
        // The row stays in the list: it is put back in place.
        if (position != RecyclerView.NO_POSITION) fragment.conversationAdapter.notifyItemChanged(position)
        if (item == null) return
        fragment.lifecycleScope.launch { ConversationSender(fragment, item).send() }
    }
}
