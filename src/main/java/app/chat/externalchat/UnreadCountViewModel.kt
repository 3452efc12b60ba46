package app.chat.externalchat

import androidx.lifecycle.ViewModel
import app.auth2.ConversationListInteractor
import app.auth2.TeamInteractor
import app.database.MessageDaoHolder
import app.repository2.LoginStatusRepository
import app.repository2.SessionMarker
import app.storage.Logger2

/**
 * The unread counts of the home tabs, as the graph builds it (ViewModelFactory2, index 15): over the
 * stored messages, the conversation list, the login status, the user's teams and the user info.
 */
class UnreadCountViewModel(
    val messageDaoHolder: MessageDaoHolder,
    val logger: Logger2,
    val conversationListInteractor: ConversationListInteractor,
    val loginStatusRepository: LoginStatusRepository,
    val teamInteractor: TeamInteractor,
    val userInfoRepo: SessionMarker,
) : ViewModel()
