/*
 * When invoked, asks the main view model's badges repository, as BadgesRepositoryImpl, to sync the
 * user's badges.
 */
package app.ui.main

import app.repository2.BadgesRepositoryImpl
import kotlinx.coroutines.CoroutineScope

class RefreshTask(private val viewModel: MainViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (viewModel.badgesRepository as BadgesRepositoryImpl).syncUserBadges()
    }
}
