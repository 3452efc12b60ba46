/*
 * Holds optional extra data on a message: a photo or file reference, the source of a forward, and
 * a resource with its type, status and call duration kept as text.
 */
package nz.co.dravonia.app.infrastructure.models.response

import com.google.gson.annotations.SerializedName

/**
 * The first five fields accept a PascalCase key or its camelCase alternate; the rest match only
 * their property name.
 */
data class MessageMetadataResponseModel(
    @SerializedName(value = "Uid", alternate = ["uid"])
    val uid: String? = null,
    @SerializedName(value = "PhotoId", alternate = ["photoId"])
    val photoId: String? = null,
    @SerializedName(value = "FileId", alternate = ["fileId"])
    val fileId: String? = null,
    @SerializedName(value = "FileName", alternate = ["fileName"])
    val fileName: String? = null,
    @SerializedName(value = "FileDescription", alternate = ["fileDescription"])
    val fileDescription: String? = null,
    val forwardFromMessageId: String? = null,
    val forwardFromConversationId: String? = null,
    val resourceId: String? = null,
    val resourceType: String? = null,
    val resourceStatus: String? = null,
    val resourceCallDurationInSeconds: String? = null,
)
