/*
 * Logs an incoming batch of activity feed responses and converts each one to a feed item with
 * ComposeUtils. It then writes them all through the repository's local dao in a single insertAll
 * call.
 */
package app.repository

import app.conversation.ActivityFeedRepositoryInterface
import app.logging.AppLogger
import app.ui.feed.ComposeUtils
import nz.co.dravonia.app.clean.data.model.response.ActivityFeedResponseModel

internal class ActivityFeedUpdateSync(
    private val repository: ActivityFeedRepositoryImpl,
) {
    suspend operator fun invoke(
        activityFeedModels: List<ActivityFeedResponseModel>
    ) {
        AppLogger.d("activityFeedUpdatesFlow, ${activityFeedModels.joinToString(transform = ActivityFeedLogMapper)}")

        // Order is kept: item i comes from response i.
        val activityFeedItems = activityFeedModels.map(ComposeUtils::toActivityFeedItem)

        (this.repository.localDatasource as ActivityFeedRepositoryInterface)
            .activityFeedDao
            .insertAll(activityFeedItems)
    }
}
