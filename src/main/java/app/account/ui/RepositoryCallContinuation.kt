/*
 * Reads the current and new passwords from the presenter's fragment form state and runs
 * changePassword inside toResult, returning that Result to the presenter.
 */
package app.account.ui

import nz.co.dravonia.app.infrastructure.utils.Result
import nz.co.dravonia.app.infrastructure.utils.toResult

internal suspend fun RepositoryCallContinuation(presenter: PasswordPresenter): Result {
    val formState = (presenter.view as PasswordFragment).formState
    return toResult { presenter.passwordRepository.changePassword(formState.currentPassword, formState.newPassword) }
}
