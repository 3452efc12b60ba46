package sync

import app.model2.UserActioningModel
import app.model2.UserStatusModel
import kotlinx.coroutines.flow.FlowCollector

internal class ParticipantFilter(
    private val upstream: FlowCollector<Any>,
    private val client: ParticipantValidator,
    private val kind: Int,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // The kind picks the cast: 0 or 1 expects UserActioningModel, and any other value expects
        // UserStatusModel. A value of the wrong type throws ClassCastException.
        when (kind) {
            0, 1 -> {
                // Typing events: drop events from the current user.
                val model = value as UserActioningModel
                if (model.userId != client.getCurrentUser()) upstream.emit(model)
            }
            else -> {
                // Status events: same filter on the user id.
                val model = value as UserStatusModel
                if (model.userId != client.getCurrentUser()) upstream.emit(model)
            }
        }
    }
}
