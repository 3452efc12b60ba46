/*
 * Mapping function picked by a kind code: kind 0 logs a wrapper's loadStateFlow and returns its
 * load state, and any other kind returns a tab's name.
 */
package app.conversation2

import app.conversations.ConversationTab
import app.flow.DataStoreWrapper
import app.logging.AppLogger

internal class StateMapper(
    private val mKind: Int
) : Function1<Any, Any?> {

    override fun invoke(param: Any): Any? {
        when (mKind) {
            0 -> {
                val wrapper = param as DataStoreWrapper
                val flow = wrapper.loadStateFlow
                AppLogger.log("loadStateFlow = $flow")
                // This value is the key that distinctUntilChangedBy compares, so equal load states
                // suppress repeat emissions.
                return wrapper.getLoadState()
            }
            else -> {
                val tab = param as ConversationTab
                return tab.name
            }
        }
    }

    companion object {

        /**
         * One shared instance per kind, exposed as static fields for Java callers.
         */
        @JvmField
        val loadStateMapper = StateMapper(0)

        @JvmField
        val tabNameMapper = StateMapper(1)
    }
}
