/*
 * A one-string callback that ignores its argument and does nothing.
 */
package addmembers

object IgnoreStringFunction : Function1<String, Unit> {
    override fun invoke(txt: String) {}
}
