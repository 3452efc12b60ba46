package app.network

import androidx.test.core.app.ApplicationProvider
import app.connection.AuthRemoteDataSource
import app.inject.AppComponent
import app.repository2.AuthRepository
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.infrastructure.models.request.EmailCodeVerificationRequest
import nz.co.dravonia.app.infrastructure.models.request.EmailVerificationRequest
import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest
import nz.co.dravonia.app.infrastructure.utils.HttpError
import nz.co.dravonia.app.infrastructure.utils.JwtTokenParser
import nz.co.dravonia.app.infrastructure.utils.toErrorResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.TestBackend

/**
 * The backend stand-in answers the app's network classes as its graph builds them. An
 * e-mail is verified with the code from the outbox, the account registered, a token issued for its
 * password and refused for a wrong one (the error the sign-in shows), and the token refreshed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class BackendAccountTest {
    @Test
    fun signUpThenPasswordAndRefreshTokens(): Unit = runBlocking {
        val graph = ApplicationProvider.getApplicationContext<CoreApplication>().generatedComponent() as AppComponent
        val onboard = graph.onboardApi.get() as OnboardApi
        val email = "ana.ward@example.org"
        val verificationId = onboard.verifyEmail(EmailVerificationRequest(email)).verificationId
        val code = TestBackend.get().store.lastCodeSentTo(email)
        val checked = onboard.verifyEmailCode(EmailCodeVerificationRequest(email, code, verificationId))
        val user = onboard.registerUser(
            RegisterUserRequest(email, "Ana", "Ward", "Ana", "NZ", "Dr", "Night-shift-7", checked.token, verificationId))

        // The sign-in's password grant (SignInHandler -> AuthRepository.login).
        val auth = graph.loginRepository.get() as AuthRepository
        val token = auth.login(email, "Night-shift-7", "")
        assertEquals(user.userId, (graph.jwtTokenParser.get() as JwtTokenParser).getSessionId(token.accessToken))
        val refused = toErrorResult(runCatching { auth.login(email, "night-shift-7", "") }.exceptionOrNull()!!) as HttpError
        assertEquals(400, refused.code)
        assertEquals("The user name or password is incorrect.", refused.message)

        // The refresh as TokenRefresher sends it (region, refresh token, device id).
        val refreshed = (graph.authRemoteDataSource.get() as AuthRemoteDataSource)
            .refreshToken("", token.refreshToken, "device-1").getOrThrow()
        assertNotEquals(token.accessToken, refreshed.accessToken)
        assertEquals(user.userId, (graph.jwtTokenParser.get() as JwtTokenParser).getSessionId(refreshed.accessToken))
    }
}
