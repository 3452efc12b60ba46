package app.notifications

import app.chat.externalchat.SearchViewModel

/**
 * The notification log's search text watcher (ProfileEventHandler's branch 0): clearing the search
 * field switches the list back to the whole log. A non-empty text waits for the keyboard's search
 * action (SearchEditorActionListener).
 */
class NotificationLogSearchTextCallback(
    private val viewModel: SearchViewModel,
) : (String) -> Unit {

    override fun invoke(text: String) {
        if (text.isEmpty()) viewModel.search(text)
    }
}
