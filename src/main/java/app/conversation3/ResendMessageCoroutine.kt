/*
 * Resends an existing message through the view model's send interactor and emits on its action
 * event flow only when that send succeeds.
 */
package app.conversation3

import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel

suspend fun ResendMessageCoroutine(viewModelState: ConversationViewModel, dataStore: Message) {

    val dataStore1 = viewModelState.sendMessageInteractor.sendMessage(
        "resend",
        dataStore,
        false,
    )

    dataStore1.onSuccess {
        timber.log.Timber.d("sendMessage onSuccess")
        viewModelState
            .actionEventsFlow
            .emit(Unit)
    }

    // A failed resend is only logged, so nothing downstream hears about it.
    dataStore1.onFailure {
        timber.log.Timber.d("sendMessage onFailure")
    }

}
