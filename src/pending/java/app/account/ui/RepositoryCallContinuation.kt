package app.account.ui

import nz.co.dravonia.app.infrastructure.utils.Result

/**
 * Reads the form when called, and throws ClassCastException unless the presenter's view is a
 * PasswordFragment.
 */
internal suspend fun RepositoryCallContinuation(presenter: PasswordPresenter): Result {
    val formState = (presenter.view as PasswordFragment).formState
    return presenter.passwordRepository.changePassword(formState.currentPassword, formState.newPassword)
}
