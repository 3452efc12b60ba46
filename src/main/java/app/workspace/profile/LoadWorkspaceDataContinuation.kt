/*
 * Loads the user info, refreshing it if needed, and then the workspace data. It counts an access
 * in preferences when the workspace is not a partner workspace and has no leave time. Finally it
 * builds the view state from the team members followed by the directory contacts.
 */
package app.workspace.profile

import app.repository2.PreferenceStore
import app.repository2.UserInfoRepositoryImpl
import nz.co.dravonia.app.infrastructure.models.Contact

suspend fun loadWorkspaceDataContinuation(receiver: WorkspaceProfileViewModel) {
    receiver.userInfo = (receiver.userInfoRepo as UserInfoRepositoryImpl).getUserInfoOrRefresh()
    receiver.loadWorkspaceData()

    val workspace = receiver.workspace

    if (workspace != null) {
        // Record an access to this workspace in the preferences
        if (!workspace.isPartner && workspace.leftOnUtc == null) {
            val workspaceId = workspace.id
            val store = receiver.directoryRepository as PreferenceStore
            val key = "workspace_access_$workspaceId"
            val preferences = store.prefs
            // A missing key reads as 0, so the first recorded access stores 2, and each later call
            // adds 2 more.
            val count = preferences.getInt(key, 0)
            val keys = preferences.getStringSet("workspace_keys", emptySet())
            // The key set is a Set, so adding a key that is already listed leaves it unchanged. A
            // null set is treated as empty.
            val updatedKeys = (keys ?: emptySet()) + key
            preferences.edit()
                .putStringSet("workspace_keys", updatedKeys)
                .putInt(key, count + 2)
                .apply()
        }
    }
    val finalContacts = ArrayList<Contact>()

    finalContacts.addAll(receiver.teamMembers)
    finalContacts.addAll(receiver.directoryContacts)

    receiver.buildWorkspaceViewState(finalContacts)
}
