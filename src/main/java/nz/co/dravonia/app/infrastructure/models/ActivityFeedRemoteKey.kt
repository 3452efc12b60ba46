/*
 * Links an activity feed item id to its nullable previous and next paging keys.
 */
package nz.co.dravonia.app.infrastructure.models

data class ActivityFeedRemoteKey(
    val activityFeedItemId: String,
    val prevKey: String?,
    val nextKey: String?
)
