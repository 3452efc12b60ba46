package app.consent4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Creates a new observable state that starts as `false`. */
object FalseStateSupplier : () -> MutableState<Boolean> {
    /**
     * Each call builds a fresh state, so callers never share one.
     */
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
