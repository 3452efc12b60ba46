/*
 * Turns stored user info into a stream of the active workspace, and fetches the full workspace
 * list from the repository. Both flow getters return the same stream.
 */
package usecase

import app.repository2.UserInfoRepository
import app.repository2.WorkspaceRepository
import app.storage.WorkspaceInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import nz.co.dravonia.app.infrastructure.models.Workspace

/**
 * [WorkspaceInteractor] over the stored user info (its workspaces) and the workspace repository.
 */
class WorkspaceInteractorImpl(
    private val userInfoRepository: UserInfoRepository,
    override val repository: WorkspaceRepository,
) : WorkspaceInteractor {

    /**
     * Emits null when the user info, its workspace list or an active entry is missing. The first
     * active workspace wins, and repeated equal values are dropped.
     */
    override fun observeWorkspace(): Flow<Workspace?> =
        userInfoRepository.getAllUserInfoFlow()
            .map { userInfo -> userInfo?.workspaces?.firstOrNull { it.isActive } }
            .distinctUntilChanged()

    override fun getWorkspaceFlow(): Flow<Workspace?> = observeWorkspace()

    /**
     * A failed fetch yields an empty list, so callers cannot tell it apart from having no
     * workspaces.
     */
    override suspend fun fetchAllWorkspaces(): List<Workspace> =
        repository.fetchAllWorkspaces().getOrDefault(emptyList())
}
