/*
 * A singleton function that does nothing when called; instance returns the object itself.
 */
package unnamed

object NoOpClickLambda : () -> Unit {
    val instance: NoOpClickLambda
        get() = this

    override fun invoke() {}
}
