package nz.co.dravonia.app.infrastructure.models.rpc

import Y7.b_2
import app.model.state.ReadStatus

/**
 * Pairs one message id with the ReadStatus to set on it.
 */
data class UpdateStatus(
    @field:b_2("MessageId")
    val messageId: Long,
    @field:b_2("Status")
    val status: ReadStatus
)
