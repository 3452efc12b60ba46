/*
 * Supplies a size from Constants.defaultValue, wrapping it in SizeValue unless it equals
 * Color2.unspecified, in which case UnspecifiedSize is returned. Instance is a shared zero-arity
 * supplier.
 */
package app.wrappers

import functions.SizeValue
import functions.UnspecifiedSize
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import ui.shape.Color2

class SizeSupplier(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {

    override fun invoke(): Any? {
        val value = Constants.defaultValue
        return if (value != Color2.unspecified) SizeValue(value) else UnspecifiedSize
    }

    companion object {
        @JvmField
        val Instance = SizeSupplier(0)
    }
}
