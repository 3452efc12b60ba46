package profile

/**
 * The on-call button of the profile: stores the new on-call flag and sends it to the server (the
 * repository schedules a later profile upload when the server can't be reached). [selected] is the
 * button's new selected state. It runs while the profile is shown.
 */
class SelectionToggle(
    private val owner: ProfileViewModel,
    private val selected: Boolean,
) {
    suspend operator fun invoke(state: ProfileViewState) {
        owner.userInfoRepository.scheduleProfileUpdate(selected)
    }
}
