package app.network

/**
 * Returned as Any?, so callers must cast it to the expected type.
 */
internal suspend fun AuthInterceptor.flowLoad(): Any? {
    // Retrieve the token from the repository; it may be null.
    return (tokenRepository as app.repository2.TokenRepository).getToken()
}

/**
 * The block AuthInterceptor runs (blocking) when the login repository holds no token: the token
 * stored in the token repository, which may be null.
 */
class FlowLoadCoroutine(
    private val interceptor: AuthInterceptor,
    @Suppress("UNUSED_PARAMETER") callback: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = interceptor.flowLoad()
}
