/*
 * Runs EmailValidationAction directly against one ForgotPasswordViewModel, whose two collaborators
 * are null-returning proxies, and reads the view state the action leaves behind. Each check builds
 * a fresh action on the same view model.
 */
package forgotpassword

import app.repository2.ConnectionCallback
import app.storage.NetworkStatusInteractor
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/** Forgot password: the typed email is checked as a whole before a reset can be asked for. */
@RunWith(RobolectricTestRunner::class)
class EmailValidationActionTest {
    /**
     * Builds a JDK dynamic proxy in which every method returns null. Proxy accepts only
     * interfaces, so T must be one.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * Dispatchers.Unconfined starts any work the view model launches in the calling thread.
     */
    private val viewModel = ForgotPasswordViewModel(unused<ConnectionCallback>(), unused<NetworkStatusInteractor>(),
        Dispatchers.Unconfined)

    private fun validate(email: String): ForgotPasswordViewState {
        // The action is invoked as a suspend function with a no-op continuation, and its result is
        // ignored.
        EmailValidationAction(viewModel, email, null).invoke(Continuation<Any?>(EmptyCoroutineContext) {})
        return viewModel.state as ForgotPasswordViewState
    }

    @Test
    fun aWholeAddressIsValidAndLoadingIsReset() {
        // The whole state is compared, so any other field the action changed would also fail this
        // check.
        assertEquals(ForgotPasswordViewState("nurse@ward.example.org", true, false), validate("nurse@ward.example.org"))
    }

    @Test
    fun anAddressInsideOtherTextIsNot() {
        // Both inputs are refused: the address must be the entire string, and a found substring or
        // a missing domain does not pass.
        assertEquals(false, validate("mail nurse@ward.example.org now").validEmail)
        assertEquals(false, validate("nurse@").validEmail)
    }
}
