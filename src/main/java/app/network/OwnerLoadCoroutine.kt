package app.network

import app.auth.session.TokenRefresher
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.infrastructure.models.Token

internal suspend fun AuthInterceptor.ownerLoad(): Token? {
    // The cast throws ClassCastException unless authInteractor is a TokenRefresher.
    val result = (authInteractor as TokenRefresher).fetchDeviceSpecs()

    // Unwrap the Result: its value on success, null on failure.
    return result.getOrNull()
}

/**
 * The block AuthInterceptor runs (blocking) after a 401: the refreshed token, or null when the
 * refresh failed.
 */
class OwnerLoadCoroutine(
    private val interceptor: AuthInterceptor,
    @Suppress("UNUSED_PARAMETER") callback: Continuation<*>?,
) : suspend (CoroutineScope) -> Token? {
    override suspend fun invoke(scope: CoroutineScope): Token? = interceptor.ownerLoad()
}
