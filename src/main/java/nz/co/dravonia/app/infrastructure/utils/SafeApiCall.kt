package nz.co.dravonia.app.infrastructure.utils

import app.either.Either
import app.either.Left
import app.either.Right
import kotlinx.coroutines.CancellationException

/**
 * Runs an API call and returns its outcome as a value: Right with the call's result, or Left with
 * the Throwable it threw (callers map it with toErrorResult). A cancelled coroutine stays
 * cancelled: its CancellationException is passed on, not returned.
 */
suspend fun <T> safeApiCall(call: suspend () -> T): Either =
    try {
        Right(call())
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (throwable: Throwable) {
        Left(throwable)
    }
