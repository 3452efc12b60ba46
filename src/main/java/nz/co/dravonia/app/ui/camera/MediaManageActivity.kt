/*
 * Reads a conversation id, a list of media items and a media mode from the launch intent, then
 * passes them to SecureLibraryViewModel on the lifecycle scope. If the list is empty, the activity
 * finishes instead.
 */
package nz.co.dravonia.app.ui.camera

import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.conversation4.ActivityInjector
import app.patient.IntentExtras
import kotlinx.coroutines.launch
import app.media2.SecureLibraryViewModel
import app.media2.MediaSource
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.MediaPagerItem

class MediaManageActivity : ActivityInjector(9) {

    private val viewModel by viewModels<SecureLibraryViewModel>(
        extrasProducer = { defaultViewModelCreationExtras },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val conversationId = intent.getStringExtra("extra.conversation.id")

        // Unlike the mode check below, this branch needs an API level above 33. On level 33
        // itself, the list is read by the "extra.media.list" key.
        val mediaList = if (Build.VERSION.SDK_INT > 33) {
            @Suppress("UNCHECKED_CAST") (IntentExtras.readMediaList(getIntent()) as ArrayList<MediaPagerItem>?)
        } else {
            getIntent().getParcelableArrayListExtra<MediaPagerItem>("extra.media.list")
        } ?: arrayListOf()

        val mediaMode = if (Build.VERSION.SDK_INT >= 33) {
            (IntentExtras.readMediaMode(getIntent()) as MediaSource?) ?: MediaSource.TAKE_MEDIA
        } else {
            // A missing extra, or one that is not a MediaSource, falls back to TAKE_MEDIA.
            getIntent().getSerializableExtra("extra.media.mode") as? MediaSource
                ?: MediaSource.TAKE_MEDIA
        }

        // A missing list extra becomes an empty list above, so it also ends the activity here.
        if (mediaList.isEmpty()) {
            finish()
        } else {
            // launch returns at once, so the view model update may still be running after the
            // layout is set.
            lifecycleScope.launch {
                viewModel.updateMediaMode(
                    context = this@MediaManageActivity,
                    mediaList = mediaList,
                    initialMediaMode = mediaMode,
                    conversationId = conversationId
                )
            }
        }
        setContentView(layoutInflater.inflate(R.layout.activity_media_manage, null, false) as FrameLayout)
    }
}
