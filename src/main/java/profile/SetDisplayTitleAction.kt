package profile

class SetDisplayTitleAction(
    private val owner: ProfileViewModel,
    private val title: String,
) {
    suspend operator fun invoke(state: ProfileViewState) {
        // The "No title" placeholder is stored as no title at all.
        val value = if (title == "No title") null else title
        // Only the exact placeholder becomes null; empty strings and other spellings are stored.
        owner.userInfoRepository.updateTitle(value)
    }
}
