/*
 * Wraps a two-Int suspend function as a no-argument suspend lambda, reading the counter's current
 * value each time it is invoked.
 */
package nz.co.dravonia.app.infrastructure.utils

import kotlin.jvm.internal.Ref

class IntArgInvokeCoroutine(
    private val function: suspend (Int, Int) -> Any?,
    private val counter: Ref.IntRef,
    private val value: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return function.invoke(counter.element, value)
    }
}
