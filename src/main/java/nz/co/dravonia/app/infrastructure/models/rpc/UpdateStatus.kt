/*
 * Gson-mapped payload giving one message's read status under the JSON keys MessageId and Status.
 */
package nz.co.dravonia.app.infrastructure.models.rpc

import com.google.gson.annotations.SerializedName
import app.model.state.ReadStatus

data class UpdateStatus(
    @field:SerializedName("MessageId")
    val messageId: Long,
    @field:SerializedName("Status")
    val status: ReadStatus
)
