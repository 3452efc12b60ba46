package app.team.ui

import app.sync.T1_2

/**
 * Calls source.c() inside the caller's coroutine without launching a separate job.
 */
internal class SuspendRefreshAction(private val source: T1_2) {
  suspend operator fun invoke() {
    source.c()
  }
}
