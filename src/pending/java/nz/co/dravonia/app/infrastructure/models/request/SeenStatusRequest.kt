package nz.co.dravonia.app.infrastructure.models.request

import Y7.b_2

/**
 * SeenStatusRequest
 * Only the flags that are set are sent
 */
class SeenStatusRequest(
  @b_2("activityFeedSeen")
  val activityFeedSeen: Boolean? = null,
  @b_2("connectionRequestSeen")
  val connectionRequestSeen: Boolean? = null
)
