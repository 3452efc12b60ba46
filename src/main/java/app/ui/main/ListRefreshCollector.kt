/*
 * Reacts to each list emission, whatever its contents or null, by marking badges unseen unless the
 * activity tab is selected.
 */
package app.ui.main

import app.repository2.BadgesRepositoryImpl

class ListRefreshCollector(private val viewModel: MainViewModel) {
    suspend operator fun invoke(list: List<*>?) {
        if (viewModel.selectedTab != MainTab.ACTIVITY) {
            (viewModel.badgesRepository as BadgesRepositoryImpl).setSeenStatus(false)
        }
    }
}
