/*
 * Checks that ChangePasswordUseCase sends one changePassword call whose request carries the new
 * password in both its second and third fields.
 */
package app.repository2

import app.network.CeloApiService
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.request.ChangePasswordRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** Create or reset the password: the new password is sent as both the new and the confirmed password. */
class ChangePasswordUseCaseTest {
    @Test
    fun sendsOldAndNewPasswordConfirmed() = runBlocking {
        val sent = mutableListOf<Any?>()
        // The proxy fails on any other method and records the first argument; returning Unit
        // completes the suspend call at once, since its Continuation arrives as an extra argument.
        val api = Proxy.newProxyInstance(CeloApiService::class.java.classLoader, arrayOf(CeloApiService::class.java)) { _, m, a ->
            check(m.name == "changePassword"); sent += a!![0]; Unit
        } as CeloApiService
        val useCase = ChangePasswordUseCase(api)

        val result = useCase.changePassword("old-Pa55", "new-Pa55")

        assertEquals(Unit, result)
        assertEquals(listOf<Any?>(ChangePasswordRequest("old-Pa55", "new-Pa55", "new-Pa55")), sent)
    }
}
