/*
 * Sends imagePath for the current conversation through createConversation while loading is shown.
 * On failure it stops loading and writes a string resource into conversationName; on success it
 * only stops loading.
 */
package app.conversation4

import android.content.Context

internal suspend fun ConversationDetailsViewModel.uploadPhoto(imagePath: String, context: Context) {
    setLoading(true)
    val result = conversationInteractor.createConversation(conversationId, imagePath, true)
    if (result.exceptionOrNull() != null) {
        setLoading(false)
        conversationName.value = context.getString(2132017594)
    }
    if (result.isSuccess) {
        this.setLoading(false)
    }
}
