package app.chat.externalchat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.repository2.SessionMarker
import app.repository2.UserInfoRepository
import nz.co.dravonia.app.infrastructure.models.Workspace

/**
 * State of the workspace picker that comes before adding a team member (WorkSpaceRoute): the
 * workspaces the signed-in user manages, and whether they are being loaded. The route starts the
 * load once (TeamLoadCoroutine, which launches [LoadFlaggedList] in this view model's scope).
 *
 * The graph's session marker is the user info repository (the workspace details view model takes
 * the same binding as a UserInfoRepository).
 */
class UserStateViewModel(
    private val sessionMarker: SessionMarker,
) : ViewModel() {

    /** The workspaces listed on the screen; empty until loaded. */
    val userState: MutableState<List<TeamLoad>> = mutableStateOf(emptyList())

    /** True while the list is being loaded (the screen shows its progress animation). */
    val isLoading: MutableState<Boolean> = mutableStateOf(false)

    /** Loads the workspaces the signed-in user manages into [userState]. */
    suspend fun loadManagedWorkspaces() {
        isLoading.value = true
        try {
            userState.value = (sessionMarker as UserInfoRepository).getManagedWorkspaces()
        } finally {
            isLoading.value = false
        }
    }
}
