/*
 * Forwards one field of a user limits model to the upstream collector, chosen by mode: 0
 * workspaceCreateWorkspace, 1 workspaceRoles, 2 maxPinnedConversations, and any other value
 * startVideoCallUI.
 */
package app.auth.session

import app.model2.UserLimitsModel
import kotlinx.coroutines.flow.FlowCollector

class ProjectingCollector(private val upstream: FlowCollector<Any?>, private val mapper: UserStatusTracker, private val mode: Int) : FlowCollector<Any?> {
   override suspend fun emit(value: Any?) {
      when (mode) {
         0 -> {
            // A null value is replaced by limits loaded from the mapper. A non-null value of
            // another type fails the cast.
            val m = value as UserLimitsModel? ?: mapper.loadLimits()
            upstream.emit(m.workspaceCreateWorkspace)
         }
         1 -> {
            val m = value as UserLimitsModel? ?: mapper.loadLimits()
            upstream.emit(m.workspaceRoles)
         }
         2 -> {
            val m = value as UserLimitsModel? ?: mapper.loadLimits()
            upstream.emit(m.maxPinnedConversations)
         }
         else -> {
            val m = value as UserLimitsModel? ?: mapper.loadLimits()
            upstream.emit(m.startVideoCallUI)
         }
      }
   }
}
