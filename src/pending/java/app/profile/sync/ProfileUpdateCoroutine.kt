package app.profile.sync

import app.repository2.AuthRepositoryImpl
import app.repository2.SessionTimeoutState

suspend fun ProfileUpdateCoroutine(viewModel: SessionManager) {
    // Both casts throw ClassCastException unless stop and sessionTimer hold these concrete types.
    val repository = viewModel.stop as AuthRepositoryImpl
    repository
        .logout(SessionTimeoutState(
            sessionMandate = repository.currentSessionMandate(),
            syncPeriodMs = (viewModel.sessionTimer as SessionTimeoutManager).inactivityPeriodMillis
        ))
}
