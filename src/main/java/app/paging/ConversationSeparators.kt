package app.paging

import app.ui.adapters.PlaceholderItem

/**
 * The separator generator of the conversation list's paging data: no row goes between two
 * conversations; an empty list (no neighbour on either side) gets the one [PlaceholderItem], which
 * ConversationListAdapter shows as its new-chat row (view type 1). Only one placeholder is ever
 * made, as the list's diff callback (ConversationListDiffCallback) expects.
 */
object ConversationSeparators : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(before: Any?, after: Any?): Any? =
        if (before == null && after == null) PlaceholderItem.INSTANCE else null
}
