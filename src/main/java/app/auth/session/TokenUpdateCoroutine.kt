/*
 * Logs a token update at warning level, then reloads user limits through the tracker.
 */
package app.auth.session

import logging.AppLogger
import nz.co.dravonia.app.infrastructure.models.Token

class TokenUpdateCoroutine(private val repository: UserStatusTracker, private val token: Token) {
   suspend fun run() {
      AppLogger.w("Token updated")
      repository.loadUserLimits()
   }
}
