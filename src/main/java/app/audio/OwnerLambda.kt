/*
 * Wraps an optional block as a no-argument callback whose kind picks the result: the listed kinds
 * run the block only for its effect and yield Unit, and every other kind returns the block's
 * result cast to ViewModelStoreOwner.
 */
package app.audio

import androidx.lifecycle.ViewModelStoreOwner

class OwnerLambda(
    val kind: Int,
    val block: (() -> Any?)?
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0, 1, in 3..17, 27, 28 -> runBlock()
        else -> owner()
    }

    /**
     * Throws if block is null, and a non-null result that is not a ViewModelStoreOwner fails the
     * cast.
     */
    fun owner(): ViewModelStoreOwner? = block!!.invoke() as ViewModelStoreOwner?

    fun runBlock() {
        when (kind) {
            // These kinds accept a missing block.
            4, 5, 16, 17 -> block?.invoke()
            else -> block!!.invoke()
        }
    }
}
