/*
 * Resumes a caller suspended in a DialogOwner with Dismissed or ActionPerformed, chosen by the
 * kind fixed at construction. It resumes only while the continuation is active, so a second call,
 * or a call after cancellation, does nothing instead of throwing.
 */
package app.sync

import androidx.compose.material3.SnackbarResult
import kotlin.coroutines.resume

class DismissOrActionCallback(
    private val owner: DialogOwner,
    private val kind: Int,
) : () -> Any {
    // kind 0 resumes the owner as dismissed, any other kind as action performed
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val continuation = owner.continuation
                if (continuation.isActive) {
                    continuation.resume(SnackbarResult.Dismissed)
                }
                // The dismissed branch returns true and the other returns Unit, and callers see
                // either value as Any.
                return true
            }

            else -> {
                val continuation = owner.continuation
                if (continuation.isActive) {
                    continuation.resume(SnackbarResult.ActionPerformed)
                }
                return Unit
            }
        }
    }
}
