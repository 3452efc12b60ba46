/*
 * Builds the list view model over an in-memory ProfessionDataSource that answers with a fixed
 * category list. It then idles the main looper so the load started on construction finishes, and
 * reads the state and events. With categories, the state is a success list ordered by display
 * order, then name. With none, a back-navigation event is sent and the state stays loading.
 */
package profession

import android.os.Looper
import app.chat.externalchat.OneShotValue
import app.repository2.ProfessionDataSource
import nz.co.dravonia.app.infrastructure.models.ProfessionCategory
import nz.co.dravonia.app.infrastructure.models.request.ProfessionRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Verify profession: the category list is loaded on opening, in display order. */
@RunWith(RobolectricTestRunner::class)
class ProfessionListViewModelTest {
    private fun category(name: String, order: Int) = ProfessionCategory(name, order, false, true)

    /**
     * Add, edit and delete all answer true; only getProfessions feeds the list here.
     */
    private fun open(categories: List<ProfessionCategory>): ProfessionListViewModel {
        val viewModel = ProfessionListViewModel(object : ProfessionDataSource {
            override suspend fun getProfessions() = categories
            override suspend fun addProfession(request: ProfessionRequest) = true
            override suspend fun editProfession(id: String, request: ProfessionRequest) = true
            override suspend fun deleteProfession(id: String) = true
        })
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun categoriesAreShownByDisplayOrderThenName() {
        // Two categories share order 2, so the name breaks the tie: Allied (1) comes first, then
        // Doctor and Nurse (2).
        val viewModel = open(listOf(category("Nurse", 2), category("Doctor", 2), category("Allied", 1)))

        val shown = (viewModel.state.value as ProfessionListSuccess).professionList
        assertEquals(listOf("Allied", "Doctor", "Nurse"), shown.map { (it as ProfessionCategory).name })
        assertNull(viewModel.events.value)
    }

    @Test
    fun noCategoriesSendsTheUserBack() {
        val viewModel = open(emptyList())

        assertEquals(NavigateBackEvent.INSTANCE, (viewModel.events.value as OneShotValue<*>).take())
        assertEquals(ProfessionsLoadingState.INSTANCE, viewModel.state.value)
    }
}
