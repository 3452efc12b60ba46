package nz.co.dravonia.app.clean.data.model.response

import app.activityfeed.sync.ActivityFeedItemType
import com.google.gson.JsonObject
import java.util.Date

/**
 * ActivityFeedSignalRResponse is the activity feed data model for SignalR response
 */
data class ActivityFeedSignalRResponse(val id: String, val userId: String, val type: ActivityFeedItemType?, val timeStampUtc: Date, val metadata: JsonObject)
