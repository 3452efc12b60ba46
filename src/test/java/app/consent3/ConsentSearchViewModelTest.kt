/*
 * Unit test of ConsentSearchViewModel with hand-built dependencies. The repository records each
 * (patient id, owner flag) query and answers with one form. The config gives 30 valid days, and
 * the network check reads the mutable online field. JUnit makes a fresh instance per test, so
 * asked starts empty and online starts true in each test.
 */
package app.consent3

import app.config.ConfigProvider
import app.consent.state.ViewStateIdle
import app.repository2.ConsentFormRepository
import app.repository2.NetworkStatusRepository
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.PatientData
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** Consent forms library search: a tab searches one patient's forms, mine or shared. */
class ConsentSearchViewModelTest {
    private val asked = mutableListOf<Pair<String, Boolean>>()
    private var online = true
    private val form = ConsentForm("f1", PatientData(uid = "NHI123"), Contact("u1"), null, "https://files.test/f1.pdf")

    /**
     * A dynamic proxy that throws on every repository method. The delegating object below
     * overrides only getConsentForms, so any other repository call fails the test.
     */
    private val unused = Proxy.newProxyInstance(ConsentFormRepository::class.java.classLoader,
        arrayOf(ConsentFormRepository::class.java)) { _, m, _ -> error("unexpected ${m.name}") } as ConsentFormRepository
    private val repository = object : ConsentFormRepository by unused {
        override suspend fun getConsentForms(patientId: String, isOwner: Boolean): Result<List<ConsentForm>> {
            asked += patientId to isOwner
            return Result.success(listOf(form))
        }
    }
    private val viewModel = ConsentSearchViewModel(repository,
        object : ConfigProvider { override val consentFormValidDays = 30 },
        object : NetworkStatusRepository { override fun isConnected() = online })

    @Test
    fun sharedTabFindsThePatientsFormsWithTheirValidity() = runBlocking {
        viewModel.createdByMe = false
        viewModel.searchConsentForms("NHI123")
        assertEquals(listOf("NHI123" to false), asked)
        // The success state carries the configured 30 valid days together with the fetched forms.
        assertEquals(SearchConsentSuccess(30, listOf(form)), viewModel.uiStateFlow.value)
    }

    @Test
    fun offlineSearchGoesIdleWithoutFetching() = runBlocking {
        online = false
        viewModel.searchConsentForms("NHI123")
        // With no connection, the repository is never queried and the state stays idle.
        assertEquals(emptyList<Pair<String, Boolean>>(), asked)
        assertEquals(ViewStateIdle.instance, viewModel.uiStateFlow.value)
    }
}
