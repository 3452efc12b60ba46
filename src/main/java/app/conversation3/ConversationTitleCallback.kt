/*
 * Handles values from the lifecycle-bound collectors: mode 0 casts each one to paging data and
 * launches refreshSuspendAction in lifecycleScope, so emit does not wait for it; other modes bind
 * a non-null Conversation to the title and show its type label, ignoring nulls.
 */
package app.conversation3

import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import app.ui.conversation2.MessageUiModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.utils.ConversationUtils

class ConversationTitleCallback(val presenter: ConversationPreviewFragment, val no: Int): FlowCollector<Any?> {
    override suspend fun emit(it: Any?) {
        if (no == 0) {
            it as PagingData<*>
            @Suppress("UNCHECKED_CAST") presenter.lifecycleScope.launch { presenter.refreshSuspendAction(it as PagingData<MessageUiModel>) }
        } else if (it != null) {
            it as Conversation
            presenter.bindConversationTitle(it)
            presenter.binding.titleView.text = ConversationUtils.getConversationTypeLabel(it.type, presenter.requireContext())
        }
    }
}
