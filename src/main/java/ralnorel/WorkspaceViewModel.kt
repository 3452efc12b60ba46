package ralnorel

import androidx.lifecycle.ViewModel
import app.consent.state.ViewState
import app.consent.state.ViewStateEmpty
import app.consent.state.ViewStateNone
import app.consent.state.ViewStateSuccess
import app.repository2.UserInfoRepository
import app.repository2.UserInfoRepositoryImpl
import app.repository2.WorkspaceRepository
import app.repository2.WorkspaceRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class WorkspaceViewModel(userInfoRepo: UserInfoRepository, workspaceRepo: WorkspaceRepository) : ViewModel() {
    private val workspaceRepo: WorkspaceRepository
    private val userInfoRepo: UserInfoRepository
    /**
     * Starts at ViewStateNone. A StateFlow skips a value equal to the current one, so emitting the
     * same result twice notifies collectors once.
     */
    private val mutableState: MutableStateFlow<ViewState> = MutableStateFlow(ViewStateNone.instance)
    val state: StateFlow<ViewState>

    init {
        this.userInfoRepo = userInfoRepo
        this.workspaceRepo = workspaceRepo
        state = mutableState
    }

    /**
     * Fetches the workspaces for the code and emits success if the user is not yet a member
     * of at least one of them, empty otherwise.
     *
     * @param code the code the workspaces are fetched with.
     */
    suspend fun checkWorkspaceJoin(code: String) {
        // Without cached user info, no memberships are known, so every fetched workspace counts as
        // not joined.
        val userWorkspaceIds = (userInfoRepo as UserInfoRepositoryImpl).getCachedUserInfo()?.workspaces?.map { it.id }
            ?: emptyList()
        // Both repositories must be the Impl classes, or these casts throw ClassCastException.
        val workspaces = (workspaceRepo as WorkspaceRepositoryImpl).fetchWorkspaceList(code)
        // Example: fetched ids [a, b] with membership [a] leaves [b], so success. An empty fetch
        // gives empty.
        val notJoined = workspaces.filter { !userWorkspaceIds.contains(it.workspace.id) }
        if (notJoined.isNotEmpty()) {
            mutableState.emit(ViewStateSuccess.instance)
        } else {
            mutableState.emit(ViewStateEmpty.instance)
        }
    }
}
