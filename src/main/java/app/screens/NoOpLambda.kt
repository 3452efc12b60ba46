/*
 * Function of a back-stack entry, composer and flags that ignores all three arguments; the two
 * shared instances differ only in their kind value.
 */
package app.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

class NoOpLambda(
    val kind: Int,
) : (NavBackStackEntry, Composer, Int) -> Unit {
    // Both kinds intentionally do nothing.
    override fun invoke(p1: NavBackStackEntry, p2: Composer, p3: Int) {
    }

    companion object {
        val DEFAULT_INSTANCE: NoOpLambda = NoOpLambda(0)
        val ALTERNATE_INSTANCE: NoOpLambda = NoOpLambda(1)
    }
}
