@file:JvmName("ActivityFeedSignalRResponseKt")

package nz.co.dravonia.app.clean.data.model.response

import app.util3.JsonConfig

/**
 * The feed item pushed over SignalR as the app reads feed items from the REST API: it goes through
 * the same JSON reading (the app's ActivityFeedResponseAdapter picks the metadata class by type).
 */
fun ActivityFeedSignalRResponse.toActivityFeedResponse(): ActivityFeedResponseModel =
    JsonConfig.gson.fromJson(JsonConfig.gson.toJsonTree(this), ActivityFeedResponseModel::class.java)
