/*
 * Supplier whose kind code decides the result: most kinds return the factory's result cast to
 * ViewModelStoreOwner, while kinds 6–10, 12–21 and 28 call the factory and return Unit.
 */
package app.conversation2

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProvider(
    private val mKind: Int,
    private val mFactory: (() -> Any)?
) : Function0<Any> {

    override fun invoke(): Any {
        val intKind = mKind
        return if (intKind !in 6..10 &&
            intKind !in 12..21 &&
            intKind != 28
        ) {
            factory()
        } else {
            // Only kind 17 tolerates a null factory; every other path throws NullPointerException
            // when it is null.
            if (intKind == 17) {
                mFactory?.invoke()
                Unit
            } else {
                mFactory!!.invoke()
                Unit
            }
        }
    }

    private fun factory(): ViewModelStoreOwner {
        return mFactory!!.invoke() as ViewModelStoreOwner
    }
}
