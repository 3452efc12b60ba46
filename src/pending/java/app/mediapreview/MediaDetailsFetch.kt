/*
 * Runs the media-details request through safeCall and, only on a Success result, hands it to
 * MediaDetailsLoader on the main thread; any other result is ignored here.
 */
package app.mediapreview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nz.co.dravonia.app.infrastructure.utils.Success
import nz.co.dravonia.app.infrastructure.utils.safeCall

class MediaDetailsFetch(
    val fragment: VideoPlayerFragment,
    val mediaId: String
) {
    public suspend fun invokeSuspend() {
        val result = safeCall { RestAdapterCall(this.fragment, this.mediaId).invokeSuspend() }
        if (result is Success) {
            withContext(Dispatchers.Main) {
                MediaDetailsLoader(fragment, result).invokeSuspend()
            }
        }
    }
}
