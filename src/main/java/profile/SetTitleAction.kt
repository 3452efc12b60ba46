/*
 * Passes the title unchanged to the repository as the profile title.
 */
package profile

class SetTitleAction(
    private val owner: ProfileViewModel,
    private val title: String,
) {
    suspend operator fun invoke(state: ProfileViewState) {
        owner.userInfoRepository.updateProfileTitle(title)
    }
}
