/*
 * Turns an activity feed response into its toString text, for use as a joinToString transform in
 * logs.
 */
package app.repository

import nz.co.dravonia.app.clean.data.model.response.ActivityFeedResponseModel

internal object ActivityFeedLogMapper : (ActivityFeedResponseModel) -> String {
    override fun invoke(activityFeedResponse: ActivityFeedResponseModel) = activityFeedResponse.toString()
}
