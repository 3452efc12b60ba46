/*
 * Wraps a ViewModelTarget as an InvalidateCallback that calls its invalidate(), with equality and
 * hashing going through a function reference to that method.
 */
package app.flow

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

/** An [InvalidateCallback] that delegates to [target]'s invalidate(). */
class ActionRunner(
    val target: ViewModelTarget,
    val kind: Int,
) : InvalidateCallback, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(0, target, ViewModelTarget::class.java, "invalidate", "invalidate()V", 0)

    override fun onInvalidate() {
        target.invalidate()
    }

    /**
     * Equal only to another adapter whose delegate reference compares equal, so two wrappers
     * around the same target match.
     */
    override fun equals(other: Any?): Boolean =
        other is InvalidateCallback && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
