/*
 * Wraps a flow collector; each run call emits one fixed typing value.
 */
package sync

import app.auth2.OneOnOneUserTyping
import kotlinx.coroutines.flow.FlowCollector

class TypingReset(private val collector: FlowCollector<Any>) {
    /** Emits an empty `OneOnOneUserTyping("", 0)`. */
    suspend fun run() {
        collector.emit(OneOnOneUserTyping("", 0L))
    }
}
