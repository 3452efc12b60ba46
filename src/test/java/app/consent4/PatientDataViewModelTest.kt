/*
 * Robolectric test of PatientDataViewModel built over the real workspace and patient-data
 * interactors. Only the user storage, workspace repository and API interfaces are faked, using
 * dynamic proxies. The stored user has one workspace, which should give a default option plus that
 * workspace's form option. Saving sets patientDataState, and loadPatientData then passes the
 * patient through the interactor and remote data source to validatePatientData. The fake for that
 * method records the argument and the loading flag at that moment.
 */
package app.consent4

import app.conversation.PatientRemoteDataSource
import app.network.CeloApiService
import app.repository2.UserInfoRepository
import app.repository2.WorkspaceRepository
import app.storage.PatientDataInteractorImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.models.Workspace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import selection.SelectionItem
import usecase.WorkspaceInteractorImpl
import java.lang.reflect.Proxy

/** New consent form for a patient: the form offers the default and the workspace's consent form, and saving sends the patient to the server to check. */
@RunWith(RobolectricTestRunner::class)
class PatientDataViewModelTest {
    /**
     * Builds an instance of interface T whose every call goes to answer with the method name and
     * arguments. Whatever answer returns is the call's result.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    @Test
    fun offersConsentFormsAndSendsThePatientToTheServer() = runBlocking {
        val ward = Workspace(id = "ws-5", name = "Ward 5")
        val user = UserInfo("u1", features = null, workspaces = listOf(ward))
        val patient = PatientData(uid = "NHI123", firstName = "Mere", lastName = "Tane")
        val sent = mutableListOf<Any?>()
        var loadingWhileSent = false
        // Declared lateinit because the API fake reads viewModel.isLoading, but the view model can
        // only be built after the fake exists.
        lateinit var viewModel: PatientDataViewModel
        val api = fake<CeloApiService> { name, args ->
            check(name == "validatePatientData"); sent += args!![0]; loadingWhileSent = viewModel.isLoading.value; Unit
        }
        // Wired as the app's view-model factory does: the workspace interactor over the stored user, the patient-data interactor over the API.
        viewModel = PatientDataViewModel(
            WorkspaceInteractorImpl(fake<UserInfoRepository> { name, _ -> check(name == "getAllUserInfoFlow"); flowOf(user) }, fake<WorkspaceRepository> { _, _ -> error("not called") }),
            PatientDataInteractorImpl(PatientRemoteDataSource(api)))

        // The default option uses "Default consent form" as both key and label. A workspace option
        // is keyed by its id and labelled with its name plus " consent form", e.g. "ws-5" → "Ward
        // 5 consent form".
        assertEquals(listOf(SelectionItem("Default consent form", "Default consent form", false), SelectionItem("ws-5", "Ward 5 consent form", false)),
            viewModel.workspaceState.first())

        viewModel.patientDataState.value = patient
        assertTrue(viewModel.loadPatientData().isSuccess)
        assertEquals(listOf(patient), sent)
        // The loading flag is true while the API call runs and false once loadPatientData returns.
        assertTrue(loadingWhileSent)
        assertFalse(viewModel.isLoading.value)
    }
}
