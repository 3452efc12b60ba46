package app.chat.externalchat

import app.auth.session.ConnectionChecker
import kotlin.coroutines.Continuation

/**
 * The action LifecycleStatusObserver runs for each value of the status stream while the banner
 * observes it: hands the status to [viewModel]. [completion] is the decompiled continuation slot
 * (callers pass null).
 */
class StartObserveCoroutine(
    private val viewModel: NetworkStatusViewModel,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (ConnectionChecker.Status) -> Unit {

    override suspend fun invoke(status: ConnectionChecker.Status) {
        viewModel.onStatus(status)
    }
}
