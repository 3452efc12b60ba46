/*
 * Shows the call-ended screen for one conversation. It reads the conversation id and the ended
 * flag from the intent, finishes at once if the id is null or empty, and otherwise renders
 * VideoCallEndedContent and starts FinishAfterDelayCoroutine.
 */
package nz.co.dravonia.app.clean.presentation.videocall

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import app.conversation4.ActivityInjector
import app.videocall.support.FinishAfterDelayCoroutine
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import logging.AppLogger

@AndroidEntryPoint
class VideoCallEndedActivity : ActivityInjector(7) {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.log("onCreate")
        // Retrieve the conversation id from the intent extras
        val conversationId = intent.getStringExtra("extra.conversation.id")
        // Defaults to false when the caller did not set the extra.
        val isCallEnded = intent.getBooleanExtra("extra.is.call.ended", false)
        if (conversationId.isNullOrEmpty()) {
            finish()
            return
        }
        setContent {
            VideoCallEndedContent(
                isCallEnded = isCallEnded,
                conversationId = conversationId,
            )
        }
        // Runs in lifecycleScope, so the delayed finish is cancelled if the screen is destroyed
        // first.
        lifecycleScope.launch {
            FinishAfterDelayCoroutine(this@VideoCallEndedActivity).run()
        }
    }
}
