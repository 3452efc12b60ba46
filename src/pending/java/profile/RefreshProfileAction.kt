/*
 * Refreshes user info and returns UIEventShowColorSchemePicker only when flag is true; with flag
 * false it skips the refresh and returns ChangeNameOutcome.FALLBACK.
 */
package profile

import kotlinx.coroutines.CoroutineScope

class RefreshProfileAction(
    private val flag: Boolean,
    private val owner: VerificationViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope): UserInfoState {
        if (!flag) return ChangeNameOutcome.FALLBACK
        owner.userInfoRepo.refreshUserInfo()
        return UIEventShowColorSchemePicker
    }
}
