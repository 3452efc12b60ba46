/*
 * Checks the patient registry lookup in CylaToViewModel. With the user's cylaTo feature on,
 * lookupEnabled becomes true. A blank query never reaches the API, and a padded id is trimmed
 * before getPatients is called. Found patients become the view state, and an API failure becomes a
 * ViewStateError holding the very exception. The API and the user repository are proxies built by
 * fake.
 */
package app.patient

import android.os.Looper
import app.auth2.StickyLoadSession
import app.consent.state.ViewStateError
import app.network.CeloApiService
import app.repository2.UserInfoRepository
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** Look up a patient in the registry: the lookup is on when the user's feature says so, and finds the patients by trimmed id. */
@RunWith(RobolectricTestRunner::class)
class CylaToViewModelTest {
    /**
     * Each call on the proxy is routed to answer with the method's name and its arguments; the
     * arguments are null for a call without any.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    @Test
    fun looksUpPatientsByTrimmedIdAndReportsFailure() = runBlocking {
        val patient = PatientData(uid = "NHI123", firstName = "Mere", lastName = "Tane")
        val asked = mutableListOf<Any?>()
        var failure: Throwable? = null
        // The fake records the id it was asked for, then throws failure if one is set, else
        // returns the one patient.
        val api = fake<CeloApiService> { name, args ->
            check(name == "getPatients"); asked += args!![0]; failure?.let { throw it }; listOf(patient)
        }
        val user = UserInfo("u1", features = UserInfo.Feature(cylaTo = true, photoExport = false, onCall = false))
        val users = fake<UserInfoRepository> { name, _ -> check(name == "getCachedUserInfo"); user }
        val viewModel = CylaToViewModel(StickyLoadSession(api, users))
        // Runs the view model's posted startup work, which reads the user's feature, before
        // lookupEnabled is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.lookupEnabled.value)

        // An empty query adds nothing to asked, so it is dropped before the API.
        viewModel.lookupPatient("")
        // "  NHI123 " reaches the API as "NHI123".
        viewModel.lookupPatient("  NHI123 ")
        assertEquals(listOf<Any?>("NHI123"), asked)
        assertEquals(LookupPatientState(listOf(patient), false), viewModel.state.value)

        // Set after the first lookup, so only the next lookup throws.
        failure = IllegalStateException("registry down")
        viewModel.lookupPatient("NHI124")
        assertSame(failure, (viewModel.state.value as ViewStateError).throwable)
    }
}
