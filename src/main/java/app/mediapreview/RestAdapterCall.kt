/*
 * Asks the fragment's player repository for details of one media id.
 */
package app.mediapreview

class RestAdapterCall(
    val fragment: VideoPlayerFragment,
    val mediaId: String,
) {
    suspend fun invokeSuspend() = this.fragment.playerRepo.getMediaDetails(this.mediaId)
}
