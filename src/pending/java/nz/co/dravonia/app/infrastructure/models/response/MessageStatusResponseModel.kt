package nz.co.dravonia.app.infrastructure.models.response

import Y7.b_2
import app.model.state.ReadStatus
import java.util.Date

/**
 * Of these three fields, only createdOnUtc is nullable; createdBy and status are always declared
 * non-null.
 */
data class MessageStatusResponseModel(
    @field:b_2(value = "CreatedBy", alternate = ["createdBy"])
    val createdBy: String,

    @field:b_2(value = "CreatedOnUtc", alternate = ["createdOnUtc"])
    val createdOnUtc: Date?,

    @field:b_2(value = "Status", alternate = ["status"])
    val status: ReadStatus
)
