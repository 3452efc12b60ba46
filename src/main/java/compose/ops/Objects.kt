package compose.ops

/**
 * The arguments an [Operation] reads when it executes: its int and object parameters, by index.
 */
internal interface Objects {
    fun getInt(index: Int): Int

    fun getObject(index: Int): Any?
}
