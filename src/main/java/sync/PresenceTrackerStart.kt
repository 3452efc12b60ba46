package sync

import app.repository.DataSourceRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Starts the presence tracking (what nothing started): each pair of the login status and the app's
 * foreground/background state goes to [LifecycleStatusLambda], which reports the user online every
 * 5 s while signed in and in the foreground, and stops otherwise.
 */
fun PresenceTracker.startTracking(): Job = coroutineScope.launch {
    @Suppress("UNCHECKED_CAST")
    val onChange = LifecycleStatusLambda(this@startTracking, null) as suspend (Pair<Any?, Any?>) -> Unit
    combine(
        loginStatusRepository.observeSessionState(),
        (appLifecycleStatusRepository as DataSourceRepository).config,
    ) { loginStatus, state -> Pair<Any?, Any?>(loginStatus, state) }
        .collectLatest(onChange)
}
