/*
 * Checks that MediaDetailsViewModel turns a fixed MediaDetailsModel into the expected
 * MediaDetailsUiState. The repository is an object whose only working method is getMediaDetails;
 * every other collaborator is a java.lang.reflect.Proxy fake built by fake(), which hands each
 * interface call to a lambda by method name. The test sets mediaId, loads, and then compares the
 * returned model, the ids requested and the whole UI state, with dates formatted by shown().
 */
package app.media.details

import app.auth2.ChatListener
import app.contacts.ContactScope
import app.auth2.OptionsState
import app.auth2.OptionsSuccess
import app.media.details.model.ActivityEntry
import app.media.details.model.ExportEntry
import app.media.details.model.MediaDetailsUiState
import app.repository2.MediaRepository
import app.repository2.UserInfoRepository
import app.storage.WorkspaceInteractor
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.ImageEditor
import nz.co.dravonia.app.infrastructure.models.Integration
import nz.co.dravonia.app.infrastructure.models.MediaDetailsModel
import nz.co.dravonia.app.infrastructure.models.ModifiedBy
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.PhotoDetailsIntegration
import nz.co.dravonia.app.infrastructure.models.PhotoDetailsMetadata
import nz.co.dravonia.app.infrastructure.models.response.IntegrationType
import nz.co.dravonia.app.infrastructure.models.response.MediaType
import nz.co.dravonia.app.infrastructure.models.response.ModifiedByResponseModel.Type
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Media details: the loaded media shows its patient, who created, edited and exported it, and where it went. */
@RunWith(RobolectricTestRunner::class)
class MediaDetailsViewModelTest {
    /**
     * Proxy can only implement interfaces, so T must be one. Each call passes the method name and
     * arguments to answer, and its result is returned to the caller: null for a primitive return
     * type, or a value of the wrong type, makes the call throw.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    /**
     * Three distinct instants, so created, edited and exported each appear as their own formatted
     * time in the expected state.
     */
    private val created = Date(1_709_600_000_000)
    private val edited = Date(1_709_700_000_000)
    private val exported = Date(1_709_800_000_000)
    private val patient = PatientData(uid = "NHI123", firstName = "Mere", lastName = "Tane")
    /**
     * The export's record link and its integration's name and id are what the expected export
     * entry and exportedIntegrationIds hold.
     */
    private val toRecord = PhotoDetailsMetadata("ext-1", "https://records.example.org/1",
        PhotoDetailsIntegration("pi-1", "Ward", null, null, null, Integration("Clinical Records", "int-9", "cr", IntegrationType.PhotoExport)))
    /**
     * The modifier list holds one Edit and one Export; the expected state places the first under
     * editEntries and the second under exportEntries.
     */
    private val model = MediaDetailsModel("m1", patient, null, "https://media/m1", MediaType.Photo, created,
        ImageEditor("u-creator", null, "Ana", "Lee", created),
        listOf(ModifiedBy("u2", null, "Bo", "Kim", null, edited, Type.Edit),
            ModifiedBy("u3", null, "Cy", "Ng", toRecord, exported, Type.Export)),
        false, false, "left knee", "image/jpeg")
    /**
     * Every mediaId the repository was asked for, so the test can check there was exactly one
     * load, for m1.
     */
    private val asked = mutableListOf<String>()

    private val viewModel = MediaDetailsViewModel(
        object : MediaRepository {
            override suspend fun getMediaDetails(mediaId: String) = Result.success(model).also { asked += mediaId }
            override suspend fun searchMedia(startPage: Int, query: String) = error("not called")
            override suspend fun getMedia(page: Int, patientId: String?, query: String?, createdBy: ContactScope) = error("not called")
            override suspend fun deleteMedia(mediaId: String) = error("not called")
            override suspend fun loadAllUploads() = error("not called")
        },
        fake { _, _ -> null },
        fake<ChatListener> { _, _ -> OptionsSuccess(listOf("option")) as OptionsState },
        fake { _, _ -> null },
        fake<UserInfoRepository> { name, _ -> if (name == "getUserId") "u-viewer" else null },
        fake<WorkspaceInteractor> { _, _ -> emptyFlow<Nothing>() },
    )

    /**
     * Expected time strings: two-digit day, short month name, year and 12-hour time with AM/PM, in
     * English and the JVM's default time zone.
     */
    private fun Date.shown() = SimpleDateFormat("dd MMM yyyy h:mm a", Locale.ENGLISH).format(this)

    @Test
    fun loadedMediaShowsPatientHistoryAndExports() = runBlocking {
        // Set before loading; the repository is then expected to be asked for exactly this id.
        viewModel.mediaId = "m1"

        assertEquals(model, viewModel.loadMediaDetails().getOrThrow())

        assertEquals(listOf("m1"), asked)
        assertEquals(MediaDetailsUiState("m1", "left knee", "u-viewer", canExport = false, isCreator = false, patient,
            exportedIntegrationIds = listOf("int-9"),
            exportEntries = listOf(ExportEntry("Clinical Records", "https://records.example.org/1", "NHI123", ActivityEntry("Cy Ng", exported.shown()))),
            consent = null, imported = false, created = ActivityEntry("Ana Lee", created.shown()),
            editEntries = listOf(ActivityEntry("Bo Kim", edited.shown())), isReadOnly = false, mediaType = MediaType.Photo),
            viewModel.uiState.value)
    }
}
