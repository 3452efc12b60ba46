/*
 * Writes the given flag to the repository as the workspace notification preference.
 */
package profile

class SetFlagAction(
    private val owner: ProfileViewModel,
    private val flag: Boolean,
) {
    suspend operator fun invoke(state: ProfileViewState) {
        owner.userInfoRepository.updateWorkspaceNotificationPreference(flag)
    }
}
