/*
 * Names a conversation and the GetMessagesCondition that selects which of its messages to return.
 */
package nz.co.dravonia.app.infrastructure.models.request

import nz.co.dravonia.app.infrastructure.models.rpc.GetMessagesCondition

data class GetMessagesRequest(
    val conversationId: String,
    val getMessagesCondition: GetMessagesCondition,
)
