package profile

/**
 * Sets the picked image (a local file path) as the user's profile picture: the repository stores
 * it and uploads it. It runs while the profile is shown (ProfileActionHandler guards it).
 */
class ProfileImageUpdateAction(
    private val owner: ProfileViewModel,
    private val path: String,
) {
    suspend operator fun invoke(state: ProfileViewState) {
        owner.userInfoRepository.uploadProfilePicture(path)
    }
}
