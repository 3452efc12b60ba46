/*
 * Wraps a Kotlin function as an ActivityResultCallback and forwards each result to it. Equality
 * and hashCode come from the wrapped function, so two adapters around the same function are equal.
 */
package videocall

import androidx.activity.result.ActivityResultCallback
import kotlin.jvm.internal.FunctionAdapter

class ActivityResultCallbackAdapter(
    val function: (Any?) -> Unit,
) : ActivityResultCallback<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        val thisFun =
            function
        // A plain callback is never equal to an adapter; the other object must also be a
        // FunctionAdapter with an equal delegate.
        return other is ActivityResultCallback<*> && other is FunctionAdapter &&
            thisFun == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onActivityResult(result: Any?) {
        function.invoke(result)
    }
}
