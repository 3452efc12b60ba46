package app.unit

/** A function that takes no arguments and returns [Unit]. */
object UnitFunction : () -> Unit {
    /**
     * Shared stateless instance; every call does nothing and returns Unit.
     */
    override fun invoke(): Unit = Unit
}
