package app.team.ui

import app.sync.T1_2

/**
 * run suspends, so it can only be called from a coroutine.
 */
internal class LoadMembersCoroutine(private val state: T1_2) {

    suspend fun run() = state.d()
}
