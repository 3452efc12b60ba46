package app.conversation2

import app.either.Left
import nz.co.dravonia.app.infrastructure.utils.Result
import nz.co.dravonia.app.infrastructure.utils.Success
import nz.co.dravonia.app.infrastructure.utils.safeApiCall
import nz.co.dravonia.app.infrastructure.utils.toErrorResult

/**
 * Runs one of the conversation list's server calls and gives its outcome as the app's [Result]:
 * [Success] when the call returned, or the [nz.co.dravonia.app.infrastructure.utils.ErrorResult]
 * of what it threw (the same mapping [applyMuteOptionCoroutine] uses). A cancelled coroutine stays
 * cancelled.
 */
suspend fun safeCall(call: suspend () -> Unit): Result {
    val outcome = safeApiCall { call() }
    return if (outcome is Left) toErrorResult(outcome.value as Throwable) else Success(Unit)
}
