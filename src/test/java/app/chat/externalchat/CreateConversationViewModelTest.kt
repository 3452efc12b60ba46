/*
 * Runs createPatientConversation through the real ConversationCreator, SupportedCountryRepository
 * and ConversationSyncManager. Every other collaborator is a proxy that throws on any call. Only
 * updateNameAndPatientData on the conversation repository answers, and its arguments are captured
 * in updates, so the test sees exactly what was sent.
 */
package app.chat.externalchat

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.consent.state.ViewStateSuccess
import com.google.gson.Gson
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.utils.JwtTokenParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import sync.ConversationCreator
import sync.SupportedCountryRepository
import java.lang.reflect.Proxy

/** Edit external user details: saving stores the external person's new name, birth date and phone on their chat. */
@RunWith(RobolectricTestRunner::class)
class CreateConversationViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val updates = mutableListOf<List<Any?>>()

    /**
     * The method name is cut at the first '-', because Kotlin mangles functions taking
     * inline-class parameters with a hyphenated suffix. A null argument array from a no-argument
     * call becomes an empty array.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name.substringBefore('-'), args ?: emptyArray())
        } as T

    private val conversations = fake<app.repository2.ConversationRepository> { name, args ->
        when (name) {
            // a suspend Result comes back unboxed: the success value itself
            "updateNameAndPatientData" -> { updates += args.toList().dropLast(1); Unit }
            else -> error("unexpected $name")
        }
    }
    /**
     * All three real helpers share the same conversations fake, so an update made through any of
     * them lands in updates.
     */
    private val viewModel = CreateConversationViewModel(
        ConversationCreator(context, conversations, fake { n, _ -> error("unexpected $n") }, fake { n, _ -> error("unexpected $n") },
            fake { n, _ -> error("unexpected $n") },
            fake { n, _ -> error("unexpected $n") }, fake { n, _ -> error("unexpected $n") }),
        fake { n, _ -> error("unexpected $n") },
        SupportedCountryRepository(fake { n, _ -> error("unexpected $n") }, fake { n, _ -> error("unexpected $n") }, JwtTokenParser(Gson())),
        app.auth.session.ConversationSyncManager(context, conversations, fake { n, _ -> error("unexpected $n") }),
        PhoneNumberUtil.getInstance())

    @Test
    fun savingUpdatesTheExternalPersonsDetailsOnTheChatAndReportsSuccess() = runBlocking {
        val result = viewModel.createPatientConversation("ext-1", "Kim", "Park", LocalDate.of(1990, 5, 6), "+64211234567")

        // Exactly one call is expected, carrying the id, a PatientData with the new name, birth
        // date and phone, and null as its third argument.
        assertEquals(listOf(listOf("ext-1", PatientData(null, "Kim", "Park", LocalDate.of(1990, 5, 6), phoneNumber = "+64211234567"), null)), updates)
        assertEquals(true, result.isSuccess)
        assertEquals(ViewStateSuccess.instance, viewModel.uiState.value)
    }
}
