package start

import androidx.test.core.app.ApplicationProvider
import app.inject.AppComponent
import app.network.OnboardApi
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.infrastructure.models.request.EmailCodeVerificationRequest
import nz.co.dravonia.app.infrastructure.models.request.EmailVerificationRequest
import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest

/**
 * A user who signed up before the test: the account is made on the backend stand-in through the app's
 * own sign-up calls (OnboardApi: the e-mail check with the code from the backend's outbox, then the
 * registration), as the sign-up screens send them.
 */
object Accounts {
   @JvmStatic
   fun signUp(email: String, password: String): String = runBlocking {
      val graph = ApplicationProvider.getApplicationContext<CoreApplication>().generatedComponent() as AppComponent
      val onboard = graph.onboardApi.get() as OnboardApi
      val verificationId = onboard.verifyEmail(EmailVerificationRequest(email)).verificationId
      val code = TestBackend.get().store.lastCodeSentTo(email)
      val checked = onboard.verifyEmailCode(EmailCodeVerificationRequest(email, code, verificationId))
      onboard.registerUser(RegisterUserRequest(email, "Ana", "Ward", "Ana", "NZ", "Dr", password, checked.token, verificationId)).userId
   }
}
