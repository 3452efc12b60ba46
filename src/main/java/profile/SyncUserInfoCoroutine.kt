package profile


/**
 * Coroutine that syncs the user info through the view model's user info repository.
 */
class SyncUserInfoCoroutine(private val viewModel: ProfileViewModel) {

    suspend operator fun invoke() {
        // Suspends until syncUserInfo returns. LoadCountriesCoroutine launches it in its own job.
        viewModel.userInfoRepo.refreshUserInfo(false)
    }
}
