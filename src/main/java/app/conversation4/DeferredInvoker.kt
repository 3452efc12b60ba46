/*
 * Calls the stored callback with the stored string argument.
 */
package app.conversation4

internal class DeferredInvoker(val callback: Function1<String, Unit>, val argument: String, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        this.callback.invoke(argument)
    }
}
