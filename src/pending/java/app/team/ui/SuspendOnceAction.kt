package app.team.ui

import app.sync.T1_2

/**
 * Runs source.c() in the caller's coroutine; nothing new is launched here.
 */
internal class SuspendOnceAction(private val source: T1_2) {
  suspend operator fun invoke() {
    source.c()
  }
}
