/*
 * Collects the flow into a VideoCallFlowCollector only while the owner is at least in the given
 * state; collection stops below that state, restarts on reaching it again, and ends when the owner
 * is destroyed.
 */
package app.videocall.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import nz.co.dravonia.app.clean.presentation.videocall.VideoCallActivity

/**
 * Collects [flow] into [activity] while [owner] is at least in [minState].
 */
class LifecycleCollectorCoroutine(
    private val flow: Flow<Any?>,
    private val owner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val activity: VideoCallActivity,
) {
    suspend fun run() {
        flow.flowWithLifecycle(owner.lifecycle, minState).collect(VideoCallFlowCollector(activity, 0))
    }
}
