/*
 * Holds a conversation as sent by the server and decoded with Gson. Every annotated field except
 * teamIds also accepts a PascalCase key through alternate, so "Id" and "id" fill the same
 * property. isReal, invitation and photoId have no annotation, so Gson matches them by field name
 * under its naming policy.
 */
package nz.co.dravonia.app.infrastructure.models.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Date

/**
 * Kotlin callers must pass type, participants, createdOnUtc, teamIds and photoId, since they have
 * no defaults; createdOnUtc is the only one of them that is non-null. The other fields default to
 * null, except isReal, which defaults to true, and unreadMessageIds, which defaults to an empty
 * list.
 */
public data class ConversationResponseModel constructor(
    @SerializedName(value = "id", alternate = ["Id"])
    val id: String? = null,
    @SerializedName(value = "type", alternate = ["Type"])
    val type: ConversationTypeResponse?,
    @SerializedName(value = "createdBy", alternate = ["CreatedBy"])
    val createdBy: String? = null,
    @SerializedName(value = "patientData", alternate = ["PatientData"])
    val patientData: PatientDataResponseModel? = null,
    @SerializedName(value = "participants", alternate = ["Participants"])
    val participants: List<ParticipantResponseModel>?,
    @SerializedName(value = "name", alternate = ["Name"])
    val name: String? = null,
    @SerializedName(value = "lastMessage", alternate = ["LastMessage"])
    val lastMessage: MessageResponseModel? = null,
    @SerializedName(value = "createdOnUtc", alternate = ["CreatedOnUtc"])
    val createdOnUtc: Date,
    @SerializedName(value = "lastModifiedOnUtc", alternate = ["LastModifiedOnUtc"])
    val lastModifiedOnUtc: Date? = null,
    @SerializedName(value = "unreadMessageIds", alternate = ["UnreadMessageIds"])
    val unreadMessageIds: List<Long> = ArrayList(),
    @SerializedName("teamIds")
    val teamIds: List<String>?,
    val isReal: Boolean = true,
    val invitation: InvitationResponseModel? = null,
    val photoId: String?,
)
