/*
 * Turns a numeric kind into a flag change on the view model. Kind 0 works out which of isLeaving,
 * isRemoving or isAdding to raise, so exactly one ends true and hasError is cleared. Kinds 1 to 3
 * each clear one of those flags, and any other kind clears hasError.
 */
package app.conversation4

import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.ParticipantRole

internal class ConversationActions(
    val kind: Int,
    private val receiver: ConversationDetailsViewModel
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val conversation: ConversationDetailsUIO? = receiver.getConversation()
                // Others are the participants who have not left and are not the current user. A
                // null conversation or null list gives an empty list.
                val others: List<Participant> = conversation?.participantsList
                    ?.filter { p: Participant ->
                        !p.hasLeft && p.userId != receiver.getConversation()?.currentUserId
                    } ?: emptyList()
                val empty: Boolean = others.isEmpty()
                val anyAdmin: Boolean = others.any { it.role == ParticipantRole.Administrator }
                // Leaving needs another administrator; otherwise a new one must be chosen first
                receiver.isLeaving.value = !empty && anyAdmin
                // With two others and no administrator among them, isRemoving is true and the
                // other two are false. With no others, only isAdding is true.
                receiver.isRemoving.value = !empty && !anyAdmin
                receiver.isAdding.value = empty
                receiver.hasError.value = false
            }
            1 -> receiver.isLeaving.value = false
            2 -> receiver.isRemoving.value = false
            3 -> receiver.isAdding.value = false
            else -> receiver.hasError.value = false
        }
    }
}
