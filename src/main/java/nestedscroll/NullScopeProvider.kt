/*
 * A scope-provider function object whose invoke returns null on every call, so it never supplies a
 * coroutine scope.
 */
package nestedscroll

import kotlinx.coroutines.CoroutineScope

object NullScopeProvider : () -> CoroutineScope? {
    override fun invoke(): CoroutineScope? = null
}
