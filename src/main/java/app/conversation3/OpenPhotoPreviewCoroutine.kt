/*
 * Builds a media pair from the given message and every loaded message in the adapter. It then
 * opens the photo preview with that pair, the conversation id, the message marker and the
 * presenter factory.
 */
package app.conversation3

import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import app.mediapreview.PhotoPreviewIntents

class OpenPhotoPreviewCoroutine(
    val presenter: BaseConversationFragment,
    val mediaId: String,
    val message: Message
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = presenter.viewModel

        val pair = viewModel.buildMediaPair(mediaId, message,
            presenter.conversationAdapter.snapshot()
                .filter {
                    Timber.d("Is Null? ${it == null}")
                    return@filter it != null
                }
                .map { it!!.message }
                .toTypedArray())

        val conversationId = presenter.conversationId
        val marker = message.marker
        val navArgs = presenter.presenterFactory
        val context = presenter.context
        // Context is null once the fragment is detached, and then no activity starts.
        if (context != null) {
            presenter.startActivity(
                PhotoPreviewIntents.newIntent(
                    context,
                    pair.first,
                    null,
                    pair.second,
                    0,
                    conversationId,
                    marker,
                    navArgs
                )
            )
        }
    }
}
