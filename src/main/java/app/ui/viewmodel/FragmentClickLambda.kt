package app.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

/**
 * The coroutine BaseViewModel.launchWithState starts: runs action; a failure other than
 * cancellation is handed to onError when one is given (ErrorLoggingCollector, for instance, logs it)
 * and is dropped otherwise.
 */
class FragmentClickLambda(
    private val action: suspend () -> Unit,
    private val onError: (suspend (Throwable) -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            action()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError?.invoke(e)
        }
    }
}
