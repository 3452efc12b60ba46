/*
 * Robolectric test of NewMediaPatientViewModel, wired over the real interactors. The API is faked
 * by a proxy whose validatePatientData records the patient and then runs the test's validate
 * lambda. chooseAndSubmit fills the state through MediaUpdateCallback at index 0 for the patient
 * and index 1 for the consent, then calls submitMedia with the values read back from the state.
 * When the server accepts, the pair reaches the callback. An HTTP 400 stops it after the patient
 * has still been sent.
 */
package app.consent5

import app.conversation.PatientRemoteDataSource
import app.network.CeloApiService
import app.repository2.UserInfoRepository
import app.repository2.WorkspaceRepository
import app.storage.PatientDataInteractorImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.models.Workspace
import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import selection.SelectionItem
import usecase.WorkspaceInteractorImpl
import java.lang.reflect.Proxy

/** New photo: patient details + consent: the details and consent chosen on the screen are checked by the server before they go back with the photo. */
@RunWith(RobolectricTestRunner::class)
class NewMediaPatientViewModelTest {
    /**
     * Builds an instance of interface T whose every call goes to answer with the method name and
     * arguments. The returned value becomes the call's result.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    private val patient = PatientData(uid = "NHI123", firstName = "Mere", lastName = "Tane")
    private val consent = ConsentForm("cf-1", patient, Contact("u1"), null, "https://consents/cf-1")
    /**
     * sent holds what validatePatientData received, and returned holds each pair passed to
     * submitMedia's callback.
     */
    private val sent = mutableListOf<Any?>()
    private val returned = mutableListOf<Pair<PatientData, ConsentForm>>()

    /** Wired as the screen does: the workspace interactor over the stored user, the patient-data interactor over the API. */
    private fun viewModel(validate: () -> Any): NewMediaPatientViewModel {
        val user = UserInfo("u1", features = null, workspaces = listOf(Workspace(id = "ws-5", name = "Ward 5")))
        // validate decides the server's answer: returning Unit is an accepted check, while
        // throwing makes the check fail.
        val api = fake<CeloApiService> { name, args -> check(name == "validatePatientData"); sent += args!![0]; validate() }
        return NewMediaPatientViewModel(NewMediaPatientData(emptyList(), null, null, conversationId = "c1"),
            WorkspaceInteractorImpl(fake<UserInfoRepository> { _, _ -> flowOf(user) }, fake<WorkspaceRepository> { _, _ -> error("not called") }),
            PatientDataInteractorImpl(PatientRemoteDataSource(api)))
    }

    /** The screen's two callbacks fill the state, then its save button submits. */
    private suspend fun chooseAndSubmit(viewModel: NewMediaPatientViewModel) {
        // Index 0 stores the patient and index 1 the consent. Both are read back from
        // patientDataState below.
        MediaUpdateCallback(viewModel, 0)(patient)
        MediaUpdateCallback(viewModel, 1)(consent)
        val state = viewModel.patientDataState.value
        // The !! assertions require that both callbacks filled their part of the state before
        // submitting.
        submitMedia(viewModel, state.patientData!!, state.consent!!) { p, c -> returned += p to c }
    }

    @Test
    fun chosenPatientAndConsentAreCheckedAndReturned() = runBlocking {
        val viewModel = viewModel { Unit }
        // Unlike the consent-form screen, this screen's default option has an empty key and the
        // label "Default". The workspace option's label is the workspace name alone.
        assertEquals(listOf(SelectionItem("", "Default", false), SelectionItem("ws-5", "Ward 5", false)), viewModel.workspaceFlow.first())

        chooseAndSubmit(viewModel)

        assertEquals(listOf(patient), sent)
        assertEquals(listOf(patient to consent), returned)
    }

    @Test
    fun patientRejectedByTheServerIsNotReturned() = runBlocking {
        // An HttpException with status 400 and an empty body. The patient is still sent for
        // checking, but the callback never receives it.
        chooseAndSubmit(viewModel { throw HttpException(Response.error<Unit>(400, "".toResponseBody())) })

        assertEquals(listOf(patient), sent)
        assertEquals(emptyList<Any>(), returned)
    }
}
