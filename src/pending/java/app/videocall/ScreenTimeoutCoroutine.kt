/*
 * Runs as a suspending block that, on every tick of tickerFlow built from startTime and a 60,000
 * ms period, writes millisUntil(time) into the view model state's remainingTimeMillis.
 */
package app.videocall

import Nf.j_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import nz.co.dravonia.app.infrastructure.utils.tickerFlow

class ScreenTimeoutCoroutine(
    private val startTime: Long,
    private val viewModel: VideoCallViewModel,
    private val time: j_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Ticks once a minute
        tickerFlow(startTime, 60_000L).collect {
            viewModel.state.update { state ->
                state.copy(remainingTimeMillis = VideoCallViewModel.millisUntil(time))
            }
        }
    }
}
