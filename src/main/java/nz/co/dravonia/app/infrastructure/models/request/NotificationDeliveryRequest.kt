/*
 * Gson serializes this with notificationId sent under the JSON key "uid".
 */
package nz.co.dravonia.app.infrastructure.models.request

import com.google.gson.annotations.SerializedName
import nz.co.dravonia.app.infrastructure.utils.getCurrentUtcDate
import nz.co.dravonia.app.infrastructure.utils.toIsoString

/**
 * deliveredOnUtc defaults to getCurrentUtcDate().toIsoString(), which runs each time an instance
 * is built without it; type has no default, so it must be passed, even as null.
 */
data class NotificationDeliveryRequest(

    @SerializedName("uid")
    val notificationId: String,

    @SerializedName("conversationId")
    val conversationId: String? = null,

    @SerializedName("messageId")
    val messageId: String? = null,

    @SerializedName("type")
    val type: String?,

    @SerializedName("deliveredOnUtc")
    val deliveredOnUtc: String = getCurrentUtcDate().toIsoString()
)
