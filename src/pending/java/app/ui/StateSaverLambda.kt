/*
 * Provides two shared grid helpers selected by kind. Kind 0 gives every item a span of one. Kind 1
 * saves a grid state as a two-element list holding the scroll index first and then the scroll
 * offset.
 */
package app.ui

import common.GridSpans
import kotlin.jvm.internal.Lambda
import saveable.SaverScope

class StateSaverLambda(@JvmField val kind: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as ItemSpanScope
                (p2 as Number).toInt()
                ItemSpan(GridSpans.pack(1))
            }

            else -> {
                p1 as SaverScope
                val state = p2 as GridState
                listOf(state.scrollPosition.indexState.intValue, state.scrollPosition.offsetState.intValue)
            }
        }
    }

    companion object {
        @JvmField
        val singleSpan = StateSaverLambda(0)

        @JvmField
        val saveState = StateSaverLambda(1)
    }
}
