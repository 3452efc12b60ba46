package app.flow

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * The paged adapter base of the conversation list (app.ui.adapters.ConversationListAdapter): its
 * entries are the list's items (conversations and the new-chat placeholder), compared with
 * [diffCallback]; the list's paging data is handed to it with submitData.
 */
abstract class ConversationAdapterHolder(
    diffCallback: DiffUtil.ItemCallback<Any>,
) : PagingDataAdapter<Any, RecyclerView.ViewHolder>(diffCallback)
