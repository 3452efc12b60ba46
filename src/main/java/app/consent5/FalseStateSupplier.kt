package app.consent5

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

/** Supplies a new observable state that starts as `false`. */
class FalseStateSupplier(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? = mutableStateOf(false, structuralEqualityPolicy())

    /**
     * Shared instance with arity 0, matching Function0; each invoke still returns a new state.
     */
    companion object {
        @JvmField
        val instance = FalseStateSupplier(0)
    }
}
