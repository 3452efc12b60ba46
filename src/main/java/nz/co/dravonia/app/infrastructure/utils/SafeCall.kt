package nz.co.dravonia.app.infrastructure.utils

import app.either.Either
import app.either.None
import app.either.Option
import app.either.Right
import app.either.Some

/**
 * Runs [call] and returns its outcome as an [Either]: Right with the result, or Left with the
 * Throwable it threw. Same as [safeApiCall]; a cancelled coroutine stays cancelled.
 */
suspend fun <T> safeCall(call: suspend () -> T): Either = safeApiCall(call)

/** Runs this suspend block through [safeCall]. */
@JvmName("safeCallBlock")
suspend fun <T> (suspend () -> T).safeCall(): Either = safeApiCall(this)

/** The Right value, or null for a Left. */
fun Either.getOrNull(): Any? = (this as? Right)?.value

/** Some with the Right value, or None for a Left. */
fun Either.getOrNone(): Option<*> = if (this is Right) Some(value) else None.INSTANCE
