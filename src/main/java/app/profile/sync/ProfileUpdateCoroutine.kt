/*
 * Logs the session out through the view model's login-status repository, passing the current token
 * and the session timer's inactivity period in milliseconds as a SessionTimeoutState.
 */
package app.profile.sync

import app.repository2.AuthRepositoryImpl
import app.repository2.SessionTimeoutState

suspend fun ProfileUpdateCoroutine(viewModel: SessionManager) {
    // The cast throws ClassCastException unless sessionTimer is a SessionTimeoutManager.
    val repository = viewModel.loginStatusRepository
    repository
        .logout(SessionTimeoutState(
            repository.getToken(),
            (viewModel.sessionTimer as SessionTimeoutManager).inactivityPeriodMillis
        ))
}
