package app.contacts4

import app.ui2.P1_2
import w2.J_2

/**
 * Navigation callback: most indices pop the back stack, 2 and 3 navigate to the new case
 * and new group chat destinations.
 */
class ChatActionCallback(
    private val action: J_2,
    private val actionIndex: Int,
) : () -> Unit {

    /**
     * Only indices 2 and 3 navigate. ChatScreenContent passes 0 or 1, so its back action always
     * reaches q().
     */
    override fun invoke() {
        when (actionIndex) {
            0 -> action.q()
            1 -> action.q()
            // ContactsLoaded is the object ChatNavGraph registers under the "newCaseChat" route,
            // and NewGroupChatTab the one under "newGroupChat".
            2 -> P1_2.f(action, ContactsLoaded, null, 6)
            3 -> P1_2.f(action, NewGroupChatTab, null, 6)
            4 -> action.q()
            5 -> action.q()
            6 -> action.q()
            7 -> action.q()
            else -> action.q()
        }
    }
}
