package app.conversation3

import cg.c_2
import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.ui.library.media.preview.PhotoPreviewActivity

class OpenPhotoPreviewCoroutine(
    val presenter: BaseConversationFragment,
    val mediaId: String,
    val message: Message
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = presenter.viewModel.value

        // Paging placeholders are null and are dropped, so only loaded messages are passed.
        val pair = viewModel.buildMediaPair(mediaId, message,
            presenter.conversationAdapter.snapshot()
                .filter {
                    c_2.a.a("Is Null? ${it == null}")
                    return@filter it != null
                }
                .map { it!!.message }
                .toTypedArray())

        val conversationId = presenter.conversationId
        val marker = message.marker
        val navArgs = presenter.navArgs
        val context = presenter.context
        // Context is null once the fragment is detached; then no activity is started and the built
        // pair is discarded.
        if (context != null) {
            presenter.startActivity(
                PhotoPreviewActivity.newIntent(
                    context,
                    pair.first,
                    null,
                    pair.second,
                    0,
                    conversationId,
                    marker,
                    navArgs,
                    52
                )
            )
        }
    }
}
