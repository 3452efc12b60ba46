/*
 * Exposes tokenRefresher.refreshAccessToken as a no-argument suspend function returning its
 * Result.
 */
package app.auth.session

class ReviewFlowSuspendLambda(private val tokenRefresher: TokenRefresher) : suspend () -> Result<Any?> {
    override suspend operator fun invoke(): Result<Any?> {
        return tokenRefresher.refreshAccessToken()
    }
}
