package nz.co.dravonia.app.infrastructure.models.request

import com.google.gson.annotations.SerializedName

/**
 * SeenStatusRequest
 * Only the flags that are set are sent
 */
class SeenStatusRequest(
  @SerializedName("activityFeedSeen")
  val activityFeedSeen: Boolean? = null,
  @SerializedName("connectionRequestSeen")
  val connectionRequestSeen: Boolean? = null
)
