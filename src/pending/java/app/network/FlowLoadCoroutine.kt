package app.network

/**
 * Returned as Any?, so callers must cast it to the expected type.
 */
internal suspend fun AuthInterceptor.flowLoad(): Any? {
    // Retrieve the token from the repository; it may be null.
    return (tokenRepository as app.repository2.TokenRepository).getToken()
}
