package app.conversation.settings

import androidx.lifecycle.ViewModel
import app.repository2.ConversationObserver
import app.storage.NetworkStatusInteractor
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The conversation settings view model as the graph builds it (ViewModelFactory2, index 24). No
 * screen of the tree reads it.
 */
class ConversationSettingsViewModel(
    val conversationObserver: ConversationObserver,
    val networkStatusInteractor: NetworkStatusInteractor,
    val ioDispatcher: CoroutineDispatcher,
) : ViewModel()
