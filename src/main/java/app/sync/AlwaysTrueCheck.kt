/*
 * Ignores its single argument and always answers true.
 */
package app.sync

import kotlin.jvm.internal.Lambda

object AlwaysTrueCheck : Lambda<Boolean>(1), Function1<Any?, Boolean> { override fun invoke(p1: Any?): Boolean = true }
