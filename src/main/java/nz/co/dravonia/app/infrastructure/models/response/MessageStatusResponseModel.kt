/*
 * Holds one read-status entry parsed by Gson from a response, giving who created it, when, and its
 * ReadStatus.
 */
package nz.co.dravonia.app.infrastructure.models.response

import com.google.gson.annotations.SerializedName
import app.model.state.ReadStatus
import java.util.Date

data class MessageStatusResponseModel(
    @field:SerializedName(value = "CreatedBy", alternate = ["createdBy"])
    val createdBy: String,

    @field:SerializedName(value = "CreatedOnUtc", alternate = ["createdOnUtc"])
    val createdOnUtc: Date?,

    @field:SerializedName(value = "Status", alternate = ["status"])
    val status: ReadStatus
)
