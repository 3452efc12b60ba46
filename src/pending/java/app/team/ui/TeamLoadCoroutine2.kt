package app.team.ui

import kotlinx.coroutines.CoroutineScope

class TeamLoadCoroutine2(
    private val state: app.sync.T1_2,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The given scope is not used; the only step is state.c().
     */
    override suspend fun invoke(scope: CoroutineScope) {
        state.c()
    }
}
