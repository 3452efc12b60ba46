package app.media4

// No-op action
object EmptyUnitLambda : () -> Unit {
    /**
     * Does nothing; stands in where an action is required but nothing should run.
     */
    override fun invoke() {
    }
}
