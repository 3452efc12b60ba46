package nz.co.dravonia.app.infrastructure.models.request

import serialization.JsonAliasAnnotation
import nz.co.dravonia.app.infrastructure.utils.getCurrentUtcDate
import nz.co.dravonia.app.infrastructure.utils.toUtc

/**
 * notificationId is serialized as "uid". deliveredOnUtc defaults to the time the object is built.
 * type has no default and must be passed, even as null.
 */
data class NotificationDeliveryRequest(

    @JsonAliasAnnotation("uid")
    val notificationId: String,

    @JsonAliasAnnotation("conversationId")
    val conversationId: String? = null,

    @JsonAliasAnnotation("messageId")
    val messageId: String? = null,

    @JsonAliasAnnotation("type")
    val type: String?,

    @JsonAliasAnnotation("deliveredOnUtc")
    val deliveredOnUtc: String = getCurrentUtcDate().toUtc()
)
