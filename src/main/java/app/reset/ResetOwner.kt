package app.reset

/** Something that can be put back to its starting state (ResetJob calls it from a coroutine). */
fun interface ResetOwner {
    fun reset()
}
