/*
 * Passes pre-fling and post-fling events to the nested-scroll parent found through the attached
 * node, and provides a coroutine scope on request. When no node or parent is found, both fling
 * calls return p_2.b.
 */
package nestedscroll

import S0.f_2
import kotlinx.coroutines.CoroutineScope
import app.geometry2.p_2

class NestedScrollDispatcher {
    var coroutineScope: CoroutineScope? = null
    /**
     * The default provider reads coroutineScope each time it is called, so a later assignment is
     * seen. Assigning another provider replaces this lookup.
     */
    var scopeProvider: (() -> CoroutineScope?) = {
        coroutineScope
    }
    var node: f_2? = null

    suspend fun dispatchPreFling(available: p_2): p_2 {
        return findNestedScrollParent()?.onPreFling(available) ?: p_2.b
    }

    suspend fun dispatchPostFling(
        consumed: p_2,
        available: p_2
    ): p_2 {
        return findNestedScrollParent()?.onPostFling(consumed, available) ?: p_2.b
    }

    fun requireCoroutineScope(): CoroutineScope {
        // Throws IllegalStateException whenever the provider yields null.
        return scopeProvider() ?: error(
            "in order to access nested coroutine scope you need to attach " +
                    "dispatcher to the `Modifier.nestedScroll` first."
        )
    }

    fun findNestedScrollParent(): NestedScrollParent? {
        // A null node gives null without any lookup; otherwise the result of d is cast to
        // NestedScrollParent.
        return node?.d(ParentNestedScrollKey) as NestedScrollParent?
    }
}
