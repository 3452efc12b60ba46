package workspace

import app.auth.session.WorkspaceCreator
import app.repository2.NetworkStatusRepository
import nz.co.dravonia.app.infrastructure.models.UserInfo
import app.repository2.UserInfoRepository
import app.repository2.WorkspaceRepository
import app.storage.Logger2
import app.model2.UserLimitsModel
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.clean.data.exception.CeloHttpResponseException
import nz.co.dravonia.app.clean.data.model.response.CeloHttpErrorsResponse
import nz.co.dravonia.app.clean.data.model.response.HttpErrorResponse
import nz.co.dravonia.app.infrastructure.models.response.CreateWorkspaceResponseModel
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** Creating a workspace (job 83): the new workspace is reported after the user's info is refreshed. */
class CreateWorkspaceViewModelTest {
    private val calls = mutableListOf<String>()
    private var answer: Result<CreateWorkspaceResponseModel> =
        Result.success(CreateWorkspaceResponseModel(invitationUri = null, id = "w1", name = "Ward 5"))

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("unexpected ${m.name}") } as T

    private val workspaces = object : WorkspaceRepository by unused() {
        override suspend fun createWorkspace(name: String) = answer.also { calls += "create $name" }
    }
    private val userInfo = object : UserInfoRepository by unused() {
        override suspend fun refreshUserInfo(checkForChanges: Boolean): UserInfo? { calls += "refresh $checkForChanges"; return null }
    }
    private val limits = object : Logger2 by unused() {
        override suspend fun loadUserLimits(): UserLimitsModel? { calls += "limits"; return null }
    }
    private val viewModel = CreateWorkspaceViewModel(userInfo,
        WorkspaceCreator(workspaces, object : NetworkStatusRepository { override fun isConnected() = true }), limits)

    @Test
    fun successRefreshesTheUserAndReportsTheNewWorkspace() = runBlocking {
        viewModel.createWorkspace("Ward 5")
        assertEquals(listOf("create Ward 5", "refresh false"), calls)
        assertEquals(CreateWorkspaceSuccess("w1"), viewModel.uiState.value)
    }

    @Test
    fun workspaceLimitAsksForAnUpgradeAndReloadsLimits() = runBlocking {
        answer = Result.failure(CeloHttpResponseException(402, CeloHttpErrorsResponse(listOf(
            HttpErrorResponse("402001", "Limit reached"), HttpErrorResponse("400", null), HttpErrorResponse("400", "Upgrade")))))
        viewModel.createWorkspace("Ward 5")
        assertEquals(listOf("create Ward 5", "limits"), calls)
        assertEquals(UpgradeRequiredError("Limit reached, Upgrade"), viewModel.uiState.value)
    }
}
