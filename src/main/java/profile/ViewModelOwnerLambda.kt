package profile

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Calls the wrapped function: for the ids 5, 13, 14, 15 and 18 it is only run,
 * for all other ids its result is returned as a ViewModelStoreOwner.
 */
class ProfileActivityViewModelOwnerLambda(private val id: Int, private val function: () -> Any?) : () -> Any? {

    override operator fun invoke(): Any? {
        return when (id) {
            // For these ids the result is discarded and Unit is returned. Any other id casts the
            // result, throwing ClassCastException if it is not a ViewModelStoreOwner.
            5, 13, 14, 15, 18 -> {
                invokeAction()
                Unit
            }
            else -> invokeOwner()
        }
    }

    fun invokeOwner(): ViewModelStoreOwner {
        return function() as ViewModelStoreOwner
    }

    fun invokeAction() {
        function()
    }
}
