package app.inject

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each value to a function; equality and hash follow the wrapped function.
class FunctionObserver<T> (
    @JvmField val kind: Int,
    @JvmField val callback: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(event: T) {
		callback(event)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    /**
     * Two wrappers around the same function are equal regardless of kind, so removing an observer
     * by an equal wrapper still matches.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) callback == other.getFunctionDelegate() else false

    override fun hashCode(): Int = callback.hashCode()
}
