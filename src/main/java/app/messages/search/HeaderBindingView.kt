package app.messages.search

import android.view.View
import app.ui.binding.SingleViewBinding

/**
 * The one view of a single-view binding: its root (the header row's layout,
 * list_item_conversation_header, is a lone TextView).
 */
val SingleViewBinding.view: View
    get() = root
