/*
 * Calls createConversation once with the conversation id, the path and true, inside a loading
 * flag. On failure it writes the error text into conversationName.
 */
package app.conversation4

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.R

internal class PhotoUploadTask(
    val owner: ConversationDetailsViewModel,
    val path: String,
    val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.setLoading(true)
        val result = owner.conversationInteractor.createConversation(owner.conversationId, path, true)
        // setLoading(false) runs on failure, on success and again at the end, so loading ends
        // false whichever way the result goes.
        if (result.exceptionOrNull() != null) {
            owner.setLoading(false)
            owner.conversationName.value = context.getString(R.string.an_error_occurred)
        }
        if (result.isSuccess) {
            owner.setLoading(false)
        }
        owner.setLoading(false)
    }
}
