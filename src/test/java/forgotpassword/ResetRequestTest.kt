/*
 * Wires ForgotPasswordViewModel to a real ChangePasswordUseCase over a proxy CeloApiService that
 * records each request, and to a proxy network status whose answer the test switches. The e-mail
 * is validated first with EmailValidationAction. sendResetRequest then runs twice, online and then
 * offline, and each run takes the first event from eventFlow.
 */
package forgotpassword

import app.consent.state.ErrorEvent
import app.consent.state.ViewEventSuccess
import app.network.CeloApiService
import app.repository2.ChangePasswordUseCase
import app.storage.NetworkStatusInteractor
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.interactors.NoInternetException
import nz.co.dravonia.app.infrastructure.models.request.ResetPasswordRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/** Forgot password: continuing with a valid e-mail asks the server for the reset e-mail; offline, it is not sent. */
@RunWith(RobolectricTestRunner::class)
class ResetRequestTest {
    /**
     * Each call on the proxy goes to answer with the method name and arguments, and answer's value
     * becomes the call's result.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    @Test
    fun sendsTheResetRequestOnlyWhenOnline() = runBlocking {
        val sent = mutableListOf<Any?>()
        var online = true
        // Any call other than resetPassword fails the check; the first argument, the request, is
        // recorded.
        val api = fake<CeloApiService> { name, args -> check(name == "resetPassword"); sent += args!![0]; Unit }
        // online is read on every call, so setting it to false later changes what the view model
        // sees.
        val network = fake<NetworkStatusInteractor> { name, _ -> check(name == "isConnected"); online }
        val viewModel = ForgotPasswordViewModel(ChangePasswordUseCase(api), network, Dispatchers.Unconfined)
        EmailValidationAction(viewModel, "nurse@ward.example.org", null).invoke(Continuation<Any?>(EmptyCoroutineContext) {})

        suspend fun send(): Any? {
            // UNDISPATCHED starts collecting before sendResetRequest runs, so an event it emits
            // right away is not missed.
            val event = async(start = CoroutineStart.UNDISPATCHED) { viewModel.eventFlow.first() }
            viewModel.sendResetRequest()
            return event.await()
        }

        assertSame(ViewEventSuccess.instance, send())
        assertEquals(listOf<Any?>(ResetPasswordRequest("nurse@ward.example.org")), sent)
        assertEquals(false, (viewModel.state as ForgotPasswordViewState).loading)

        online = false
        assertTrue((send() as ErrorEvent).error is NoInternetException)
        // The count is still 1 after the offline attempt, so no second request went to the server.
        assertEquals(1, sent.size)
    }
}
