/*
 * Wraps an action so invoking it passes the stored index.
 */
package app.consent5

class IndexedCallback(private val index: Int, private val type: Int, private val action: (Int) -> Unit) : () -> Unit {
    override fun invoke() = action(index)
}
