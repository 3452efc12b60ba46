package app.workspace.profile

import app.interactor.DirectoryInteractor
import app.repository2.ContactRepository
import app.repository2.DirectoryRepository
import app.repository2.TeamRepository
import app.repository2.UserInfoRepository
import app.repository2.WorkspaceRepository
import kotlinx.coroutines.Dispatchers
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.models.Workspace
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus
import nz.co.dravonia.app.infrastructure.utils.FlagHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** Workspace profile (job 85): the stored workspace is shown with its teams, then its members, and can be left. */
@RunWith(RobolectricTestRunner::class)
class WorkspaceProfileViewModelTest {
    private val asked = mutableListOf<String>()

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("not on this path: ${m.name}") } as T

    private val ward = Workspace(id = "w1", name = "Ward 5", verificationStatus = VerificationStatus.VERIFIED,
        profilePictureUri = "https://img.example/w1.png", invitationUri = " ")
    private val ana = Contact("u2", firstName = "Ana")
    private val nightShift = Contact("t1", firstName = "Night shift")

    private val workspaces = object : WorkspaceRepository by unused() {
        override suspend fun getLocalWorkspace(id: String): Workspace? = ward.also { asked += "local $id" }
    }
    private val directory = object : DirectoryInteractor by unused() {
        override suspend fun getContacts(companyId: String) = listOf(ana).also { asked += "contacts $companyId" }
        override suspend fun getTeams(companyId: String) = listOf(nightShift).also { asked += "teams $companyId" }
    }

    @Test
    fun storedWorkspaceIsShownWithTeamsThenMembers() {
        // The contact and team syncs need the graph's repositories; like any sync failure they are swallowed.
        val vm = WorkspaceProfileViewModel("w1", unused<UserInfoRepository>(), workspaces, unused<ContactRepository>(),
            unused<TeamRepository>(), directory, unused<DirectoryRepository>(), unused<FlagHolder>(), Dispatchers.Unconfined)
        assertEquals(listOf("local w1", "contacts w1", "teams w1"), asked)

        vm.userInfo = UserInfo("me", features = null)
        vm.buildWorkspaceViewState()

        assertEquals(WorkspaceViewState("w1", "Ward 5", true, listOf(nightShift, ana), "https://img.example/w1.png",
            hasInvitationUrl = false, currentUserId = "me", leaveEnabled = true), vm.stateFlow.value)
    }
}
