package app.auth2

/**
 * Signs a user in with email and password (SignInHandler). The result is true when the returned
 * access token is rejected, so the sign-in is not complete yet; false when the user is signed in.
 */
interface SignInApi {
    suspend fun signIn(
        email: String,
        password: String,
        invitationCode: String?,
        isPartnerSignup: Boolean
    ): Boolean
}
