/*
 * Turns each non-null badges model into a ShowBadgeEvent on the view model's event flow, passing
 * true while the activity feed is unseen; null emits nothing.
 */
package app.ui.main

import nz.co.dravonia.app.infrastructure.models.UserBadges

class UserBadgesCollector(private val viewModel: MainViewModel) {
    suspend operator fun invoke(userBadgesModel: UserBadges?) {
        userBadgesModel?.let {
            viewModel.eventFlow.emit(ShowBadgeEvent(!it.activityFeedSeen))
        }
    }
}
