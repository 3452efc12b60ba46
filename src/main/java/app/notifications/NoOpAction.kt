package app.notifications

/** Does nothing; the kind passed in is not used */
class NoOpAction(kind: Int) : () -> Unit {

    companion object {
        /**
         * These instances differ only by kind, which invoke ignores.
         */
        val INSTANCE = NoOpAction(0)
        val INSTANCE_1 = NoOpAction(1)
        val INSTANCE_2 = NoOpAction(2)
        val INSTANCE_3 = NoOpAction(3)
    }

    override fun invoke() = Unit
}
