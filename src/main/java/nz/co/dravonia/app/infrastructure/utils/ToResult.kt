package nz.co.dravonia.app.infrastructure.utils

import kotlinx.coroutines.CancellationException

/**
 * Runs an API call and returns its outcome as a [Result]: [Success] with the call's value, or the
 * [ErrorResult] that [toErrorResult] maps the thrown failure to. A cancelled coroutine stays
 * cancelled: its CancellationException is passed on, not returned.
 */
suspend fun <T> toResult(call: suspend () -> T): Result =
    try {
        Success(call())
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (throwable: Throwable) {
        toErrorResult(throwable)
    }
