/*
 * Carries the same three fields as ActivityFeedRemoteKey in a separate data class.
 */
package nz.co.dravonia.app.infrastructure.models

data class ActivityFeedRemoteKeyModel(
    val activityFeedItemId: String,
    val prevKey: String?,
    val nextKey: String?
)
