/*
 * Runs EditWorkspaceDetailsViewModel on Robolectric against hand-written fakes. User info and
 * workspace lookup answer from fixed data. Every other dependency is a proxy that throws on any
 * call, so a test fails if the view model touches anything else. The view model gets
 * Dispatchers.Unconfined, and the main looper is idled right after construction, so loading has
 * finished before any state is read.
 */
package workspace

import android.os.Looper
import app.auth2.ChatListener
import app.auth2.ConsentFormListInteractor
import app.repository2.ConversationObserver2
import app.repository2.UserInfoRepository
import app.repository2.WorkspaceRepository
import kotlinx.coroutines.Dispatchers
import nz.co.dravonia.app.infrastructure.models.IDName
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus
import nz.co.dravonia.app.infrastructure.models.Workspace
import nz.co.dravonia.app.infrastructure.utils.FlagHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** Edit workspace details: the form opens filled from the workspace, and a new position enables saving. */
@RunWith(RobolectricTestRunner::class)
class EditWorkspaceDetailsViewModelTest {
    /**
     * Builds a java.lang.reflect.Proxy for the interface T whose every method throws
     * IllegalStateException naming that method. T must be an interface, or newProxyInstance
     * throws. It serves both as a plain dependency and as a by-delegate, so only members
     * overridden explicitly can be called without failing.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("unexpected ${m.name}") } as T

    private val ward = Workspace(email = "ana@ward5.nz", position = "Registrar", invitationUri = "https://link.test/j?code=ab12",
        id = "w1", name = "Ward 5", verificationStatus = VerificationStatus.VERIFIED, departmentId = "d1", departmentName = "ICU")
    private val userInfo = object : UserInfoRepository by unused() {
        override suspend fun getUserInfoOrRefresh() = UserInfo("u1", email = "ana@ward5.nz", features = null,
            workspaces = listOf(ward, Workspace(email = "ana@other.nz", id = "w2", name = "Clinic")))
    }
    private val workspaces = object : WorkspaceRepository by unused(), ConversationObserver2 {
        // Returns the ward workspace only for id "w1"; any other id gives null.
        override suspend fun fetchWorkspace(workspaceId: String) = ward.takeIf { it.id == workspaceId }
    }

    /**
     * Idling the main looper runs whatever the constructor posted there, so the state read next is
     * the loaded one.
     */
    private fun viewModel() = EditWorkspaceDetailsViewModel("w1", userInfo, unused<ChatListener>(),
        unused<ConsentFormListInteractor>(), workspaces, unused<FlagHolder>(), Dispatchers.Unconfined)
        .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun opensWithTheWorkspacesDetails() {
        val state = viewModel().state as EditWorkspaceDetailsViewState
        assertEquals(IDName("w1", "Ward 5"), state.selectedWorkspace)
        assertEquals(listOf("d1", "ICU", "Registrar", "ana@ward5.nz", "https://link.test/j?code=ab12"),
            listOf(state.selectedDepartmentId, state.selectedDepartmentName, state.position, state.email, state.invitationUri))
        assertTrue(state.verified)
        assertTrue(state.isLastPrimaryWorkspace)
        assertFalse(state.saveEnabled)
    }

    @Test
    fun changingThePositionEnablesSave() {
        val vm = viewModel()
        vm.launchWithState(SetPositionAction(vm, "Consultant", null), null)
        val state = vm.state as EditWorkspaceDetailsViewState
        assertEquals("Consultant", state.position)
        assertEquals("ICU", state.selectedDepartmentName)
        assertTrue(state.saveEnabled)
    }
}
