package app.conversation3

import java.util.ArrayList

/**
 * Hands the given media ids to [BaseConversationFragment.deleteMediaUris].
 */
class MediaDeleteAction(
    private val owner: BaseConversationFragment,
    private val mediaIds: ArrayList<String>,
) {

    suspend fun run() {
        // Suspends until the owner's deletion returns, and the ids are passed as received.
        owner.deleteMediaUris(mediaIds)
    }
}
