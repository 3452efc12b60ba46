package nz.co.dravonia.app.infrastructure.models.response

import Y7.b_2

/**
 * Uid through FileDescription each name a PascalCase key with a camelCase alternate. The forward
 * and resource fields carry no such annotation, and all fields default to null.
 */
data class MessageMetadataResponseModel(
    @b_2(value = "Uid", alternate = ["uid"])
    val uid: String? = null,
    @b_2(value = "PhotoId", alternate = ["photoId"])
    val photoId: String? = null,
    @b_2(value = "FileId", alternate = ["fileId"])
    val fileId: String? = null,
    @b_2(value = "FileName", alternate = ["fileName"])
    val fileName: String? = null,
    @b_2(value = "FileDescription", alternate = ["fileDescription"])
    val fileDescription: String? = null,
    val forwardFromMessageId: String? = null,
    val forwardFromConversationId: String? = null,
    val resourceId: String? = null,
    val resourceType: String? = null,
    val resourceStatus: String? = null,
    val resourceCallDurationInSeconds: String? = null,
)
