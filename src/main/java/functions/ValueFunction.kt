/*
 * Returns source.value() for mode 0; any other mode returns the source object itself.
 */
package functions

import kotlin.jvm.functions.Function0

class ValueFunction(private val source: DialogUtils, private val mode: Int) : Function0<Any?> {
   override fun invoke() = when (mode) {
      0 -> source.value()
      else -> source
   }
}
