package app.ui.conversation2

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConversationListItemBinding

/** The conversation list's new-chat row (view type 1 of app.ui.adapters.ConversationListAdapter). */
class ItemHolder(
    @JvmField val binding: ConversationListItemBinding,
) : RecyclerView.ViewHolder(binding.root)
