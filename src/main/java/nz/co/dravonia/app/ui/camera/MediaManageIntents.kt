package nz.co.dravonia.app.ui.camera

import android.content.Context
import android.content.Intent
import app.media2.MediaSource
import nz.co.dravonia.app.infrastructure.models.MediaPagerItem

/**
 * The intent that opens [MediaManageActivity] with the extras it reads: the conversation id, the
 * media list and the media mode. The activity is named by class name, so callers (the navigator)
 * do not compile against the activity itself.
 */
object MediaManageIntents {
    @JvmStatic
    fun createMediaIntent(
        context: Context,
        conversationId: String?,
        mediaList: List<MediaPagerItem>,
        mediaMode: MediaSource,
    ): Intent =
        Intent()
            .setClassName(context, "nz.co.dravonia.app.ui.camera.MediaManageActivity")
            .putExtra("extra.conversation.id", conversationId)
            .putParcelableArrayListExtra("extra.media.list", ArrayList(mediaList))
            .putExtra("extra.media.mode", mediaMode)
}
