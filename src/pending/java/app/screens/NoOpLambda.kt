package app.screens

import androidx.compose.runtime.Composer
import w2.q_2

class NoOpLambda(
    val kind: Int,
) : (q_2, Composer, Int) -> Unit {
    // Both kinds intentionally do nothing.
    override fun invoke(p1: q_2, p2: Composer, p3: Int) {
    }

    /**
     * These are shared instances; invoke never reads kind.
     */
    companion object {
        val DEFAULT_INSTANCE: NoOpLambda = NoOpLambda(0)
        val ALTERNATE_INSTANCE: NoOpLambda = NoOpLambda(1)
    }
}
