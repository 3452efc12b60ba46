/*
 * Checks the confirm-code step of changing the primary email. A ConfirmSelectedEvent sends one
 * ConfirmEmailCodeRequest built from the event's values. The user from getUserInfoOrRefresh is
 * then saved with the new email and the same user id. Every collaborator is a proxy from fake, and
 * those the step shouldn't need answer null.
 */
package app.profile.email

import android.os.Looper
import app.auth2.ChatListener
import app.auth2.ConsentFormLoader
import app.network.CeloApiService
import app.repository2.UserInfoRepository
import app.repository2.WorkspaceRepository
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.models.request.ConfirmEmailCodeRequest
import nz.co.dravonia.app.infrastructure.utils.FlagHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration

/** Add / confirm primary email: a confirmed code sends the request and stores the new primary email. */
@RunWith(RobolectricTestRunner::class)
class EmailConfirmationViewModelTest {
    /**
     * A call without arguments is passed an empty array, so answers can index args without a null
     * check.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name, args ?: emptyArray())
        } as T

    private val sent = mutableListOf<ConfirmEmailCodeRequest>()
    private val saved = mutableListOf<UserInfo>()
    private val user = UserInfo("u1", firstName = "Ana", email = "old@ward.nz", features = null)

    @Test
    fun confirmedCodeStoresTheNewPrimaryEmail() {
        // Confirming records the request; every call returns Unit.
        val api = fake<CeloApiService> { name, args -> if (name == "confirmEmailCode") sent += args[0] as ConfirmEmailCodeRequest; Unit }
        // saveUserInfo echoes the user it is given after recording it; any other method than these
        // two fails.
        val users = fake<UserInfoRepository> { name, args ->
            when (name) {
                "getUserInfoOrRefresh" -> user
                "saveUserInfo" -> (args[0] as UserInfo).also { saved += it }
                else -> error("unexpected $name")
            }
        }
        val viewModel = EmailConfirmationViewModel(api, users, fake<ChatListener> { _, _ -> null },
            ConsentFormLoader(fake { _, _ -> null }), fake<WorkspaceRepository> { _, _ -> null },
            FlagHolder { _, _ -> })

        // The event's values map onto the request as email, code, verification id and
        // update-primary flag, as the assert below shows.
        viewModel.onEvent(ConfirmSelectedEvent("new@ward.nz", "123456", "v1", true))
        // Moves the main looper's clock three seconds ahead, running anything posted in that time,
        // delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val request = sent.single()
        assertEquals(listOf("v1", "123456", "new@ward.nz", true),
            listOf(request.verificationId, request.code, request.email, request.updatePrimaryEmail))
        assertEquals(listOf("new@ward.nz"), saved.map { it.email })
        // The stored user is still u1, the user with only its email replaced.
        assertEquals("u1", saved.single().userId)
    }
}
