package nz.co.dravonia.app.infrastructure.utils

import app.either.Either

/**
 * Runs [call] and returns its outcome as an [Either]: Right with the call's result, or Left with
 * the Throwable it threw, for callers that branch on Right/Left (or rethrow the Left). The same
 * outcome as [safeApiCall]; a cancelled coroutine stays cancelled.
 */
suspend fun <T> safeEither(call: suspend () -> T): Either = safeApiCall(call)
