package app.ui.main

import androidx.lifecycle.viewModelScope
import app.repository2.BadgesRepositoryImpl

/**
 * The main screen's badge members. The graph gives the view model its badges repository as a
 * ConversationListener2; it is a BadgesRepositoryImpl.
 */
val MainViewModel.userBadgesRepository: BadgesRepositoryImpl
  get() = badgesRepository as BadgesRepositoryImpl

/** Fetches the badge state from the server and stores it (see [RefreshTask]). */
suspend fun MainViewModel.loadUserBadges() {
  RefreshTask(this)(viewModelScope)
}

/** A change of the conversation list while off the activity tab marks the activity feed unseen (see [ListRefreshCollector]). */
suspend fun MainViewModel.onConversationsChanged(conversations: List<*>?) {
  ListRefreshCollector(this)(conversations)
}

/** The activity tab was opened: its feed is marked seen, locally and on the server. */
suspend fun MainViewModel.markActivitiesSeen() {
  userBadgesRepository.markActivityFeedSeen()
}
