package app.team.ui

import app.sync.T1_2

/**
 * Awaits source.c() in the calling coroutine; no new job is started.
 */
internal class SuspendLoadAction(private val source: T1_2) {
  suspend operator fun invoke() {
    source.c()
  }
}
