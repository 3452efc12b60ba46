package app.sync

import kotlin.jvm.internal.Lambda

/**
 * Accepts every V0_2 and returns true without reading it.
 */
object AlwaysTrueLambda : Lambda<Boolean>(1), Function1<V0_2, Boolean> { override fun invoke(p1: V0_2): Boolean = true }
