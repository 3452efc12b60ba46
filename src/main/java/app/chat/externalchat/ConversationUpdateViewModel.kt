package app.chat.externalchat

import androidx.lifecycle.ViewModel
import app.database.ConversationRepository

/**
 * The view model the graph builds over the stored conversations (ViewModelFactory2, index 77: the
 * conversation DAO from `dbConversationRepository`). No screen of the tree reads it.
 */
class ConversationUpdateViewModel(val conversationRepository: ConversationRepository) : ViewModel()
