package functions

/**
 * A source of one value; ValueFunction mode 0 reads it through value().
 */
interface DialogUtils {
    fun value(): Any?
}
