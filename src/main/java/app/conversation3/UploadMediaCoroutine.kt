/*
 * Sends each media item as its own message, one after another in list order, each tagged
 * uploadMedias.
 */
package app.conversation3

import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel

suspend fun UploadMediaCoroutine(dataStore: List<MediaModel>, viewModelState: ConversationViewModel) {
    // An empty list sends nothing.
    dataStore.map { model ->
        viewModelState.sendMessageWithDefaults(
            media = model,
            source = "uploadMedias",
        )
    }
}
