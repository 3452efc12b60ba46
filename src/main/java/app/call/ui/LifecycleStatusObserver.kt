/*
 * Ties the network status subscription in NetworkStatusViewModel to the host lifecycle. A resume
 * schedules the subscription one second later, and a pause cancels both that pending start and any
 * live subscription and clears the banner text. The delayed launch is kept in the shared
 * statusObserveJob reference, while the subscription itself is stored in stateHolder.observeJob
 * and runs in viewModelScope.
 */
package app.call.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.auth.session.ConnectionChecker
import app.chat.externalchat.NetworkStatusViewModel
import app.chat.externalchat.StartObserveCoroutine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import logging.AppLogger

/**
 * Управление подпиской на статус сети через LifecycleEventObserver.
 * На ON_RESUME через секунду запускает наблюдение за статусом, на ON_PAUSE
 * останавливает его и сбрасывает текст баннера.
 */
class LifecycleStatusObserver(
    private val statusObserveJob: Ref.ObjectRef<Job?>,
    private val coroutineScope: CoroutineScope,
    private val stateHolder: NetworkStatusViewModel,
    private val bannerTextRes: MutableState<Int?>,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Cancelling the earlier pending start first keeps two resumes in a row from
                // queuing two launches.
                statusObserveJob.element?.cancel()
                statusObserveJob.element = coroutineScope.launch {
                    delay(1000)
                    AppLogger.logger.log("startObserve")
                    // The running subscription is cancelled before the new one is stored, so
                    // observeJob holds only the latest.
                    stateHolder.observeJob?.cancel()
                    // The cast throws if networkStatusInteractor is not a ConnectionChecker.
                    val sharedStatusFlow = (stateHolder.networkStatusInteractor as ConnectionChecker).statusFlow
                    stateHolder.observeJob = sharedStatusFlow
                        .onEach(StartObserveCoroutine(stateHolder, null)).launchIn(
                        stateHolder.viewModelScope,
                    )
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                // A pause inside the one-second delay, say 400 ms after resume, cancels the launch
                // before it subscribes at all.
                statusObserveJob.element?.cancel()
                bannerTextRes.value = null
                AppLogger.logger.log("stopObserve")
                // Останавливаем подписку на статус при паузе
                stateHolder.observeJob?.cancel()
            }

            else -> {}
        }
    }
}
