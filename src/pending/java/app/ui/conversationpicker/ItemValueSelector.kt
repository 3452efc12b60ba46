/*
 * Selector returning a wrapper's value, used as a distinct-change key.
 */
package app.ui.conversationpicker

import app.flow.DataStoreWrapper

object ItemValueSelector : (DataStoreWrapper) -> Any? {
    override fun invoke(item: DataStoreWrapper): Any? = item.value
}
