package nz.co.dravonia.app.infrastructure.utils

import app.either.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs a call off the main thread (the sign-in's network and database work) and returns its outcome as safeApiCall
 * does: Right with the result, or Left with what it threw. Its caller goes back to the main thread for the screen.
 */
suspend fun <T> awaitResult(call: suspend () -> T): Either = withContext(Dispatchers.IO) { safeApiCall(call) }
