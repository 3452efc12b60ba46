package app.chat.externalchat

import androidx.lifecycle.ViewModel
import app.auth2.NotificationListener

/**
 * The view model of the conversation screen's activity (ConversationActivity); the graph builds it
 * with the message interactor (see ViewModelFactory2).
 */
class MessageViewModel(val interactor: NotificationListener) : ViewModel()
