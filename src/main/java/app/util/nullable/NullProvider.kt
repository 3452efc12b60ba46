package app.util.nullable

/** Function that always returns null. */
object NullProvider : () -> Nothing? {
    /**
     * The Nothing? return type makes null the only value this can return.
     */
    override fun invoke(): Nothing? = null
}
