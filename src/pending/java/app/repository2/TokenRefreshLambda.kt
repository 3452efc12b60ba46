/*
 * Sends the given token's refresh token to the owner's API revokeToken call, together with fixed
 * grant type and client fields.
 */
package app.repository2

import nz.co.dravonia.app.infrastructure.models.Token

class TokenRefreshLambda(
    private val owner: AuthRepository,
    private val token: Token
) {

    suspend operator fun invoke() {
        owner.api.revokeToken(
            refreshToken = token.refreshToken,
            granttype = "refresh_token",
            clientid = "YOUR_CLIENT_ID",
            tokenid = "YOUR_CLIENT_SECRET"
        )
    }
}
