/*
 * Bundles five single-argument functions chosen by index and exposed as named constants; each one
 * casts its argument to the type its index expects.
 */
package app.conversation3

import androidx.paging.CombinedLoadStates
import cg.c_2
import e6.v4_2
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.utils.formatDate
import nz.co.dravonia.app.infrastructure.utils.isInFuture
import app.either.g_2
import java.util.Date
import java.util.Locale

class MessageFunctions(val no: Int): (Any?) -> Any? {
    companion object {
        @JvmField val textOf = MessageFunctions(0)
        @JvmField val logError = MessageFunctions(1)
        @JvmField val dateHeaderOf = MessageFunctions(2)
        @JvmField val attachmentOf = MessageFunctions(3)
        @JvmField val sentByOf = MessageFunctions(4)
    }

    override fun invoke(p1: Any?): Any? {
        when (no) {
            0 -> return (p1 as Message).messageText ?: ""
            1 -> {
                c_2.a.e(p1 as Throwable)
                return Unit
            }
            2 -> {
                val item = p1 as Pair<Boolean, List<Message>>
                val date = item.second.lastOrNull()?.sentOnUtc
                // The header is only shown for messages not sent today
                return if (!item.first)
                    v4_2.w(
                        if (date != null && !date.isInFuture(Date()))
                            date.formatDate("EEE, dd MMM", null).uppercase(Locale.getDefault())
                        else null
                    )
                else g_2.a
            }
            // Null when the load states have no remote mediator.
            3 -> return (p1 as CombinedLoadStates).mediator?.refresh
        }
        // Reached by index 4 and any index above it, giving the combined refresh state.
        return (p1 as CombinedLoadStates).refresh
    }
}
