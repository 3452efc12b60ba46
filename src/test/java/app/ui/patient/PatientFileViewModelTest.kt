/*
 * Checks that loading a patient file asks the repository once with the file, conversation and
 * message ids in that order. The resulting state must wrap the returned details, and loading must
 * end. The repository object records each call's arguments and always returns the same success.
 * The file-level suppression lets the test reach members it could not otherwise see.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.patient

import app.repository2.PatientFileRepository
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.ImageEditor
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.util.Date

/** Patient file details: loading a file shows its details and ends the spinner. */
class PatientFileViewModelTest {
    /**
     * One entry per repository call, holding its three arguments in order.
     */
    private val asked = mutableListOf<List<String?>>()
    private val details = PatientFileDetails("pf1", null, null, "https://files.test/pf1.pdf", Date(0),
        ImageEditor("u1", null, "Ana", "Ngata", null), emptyList(), "discharge.pdf", null, 2048L, "c1", "m9")

    @Test
    fun loadingShowsTheFilesDetails() = runBlocking {
        val viewModel = PatientFileViewModel(object : PatientFileRepository {
            override suspend fun getPatientFileDetails(fileId: String, conversationId: String?, messageId: String?): Result<PatientFileDetails> {
                asked += listOf(fileId, conversationId, messageId)
                return Result.success(details)
            }
        })
        viewModel.loadPatientFile("pf1", "c1", "m9")

        // Exactly one call was made, with the arguments passed straight through.
        assertEquals(listOf(listOf("pf1", "c1", "m9")), asked)
        assertEquals(PatientDetailSuccessViewState(details), viewModel.state.value)
        // Loading must be off after a successful load.
        assertFalse(viewModel.isLoading.value)
    }
}
