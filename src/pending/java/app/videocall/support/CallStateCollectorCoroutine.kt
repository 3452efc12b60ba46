package app.videocall.support

import app.flow.MappedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallActivity

/**
 * Collects distinct updates derived from the call screen state into [activity].
 */
class CallStateCollectorCoroutine(private val activity: VideoCallActivity) {
    suspend fun run() {
        val viewModel = activity.getViewModel()
        // distinctUntilChanged drops consecutive equal values, so the collector sees only changes.
        MappedFlow(viewModel.state, 24).distinctUntilChanged().collect(VideoCallFlowCollector(activity, 1))
    }
}
