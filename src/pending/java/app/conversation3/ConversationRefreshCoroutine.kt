/*
 * Collects the view model's blocked-by-me state, wrapped by ConversationStateFlow with 0, into a
 * MessagesCollector built from 8, the shared ref, the scope and the view model, suspending until
 * that collection ends.
 */
package app.conversation3

import app.consent.compose.MessagesCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel

suspend fun ConversationRefreshCoroutine(
    scope: CoroutineScope,
    viewModelState: ConversationViewModel,
    dataStore: Ref.ObjectRef<*>
) {
    ConversationStateFlow(viewModelState.blockedByMeState, 0).collect(
        MessagesCollector(8, dataStore, scope, viewModelState)
    )
}
