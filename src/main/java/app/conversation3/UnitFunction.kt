/*
 * A single shared callback that does nothing when invoked.
 */
package app.conversation3

object UnitFunction : Function0<Unit> {
    override fun invoke() {}
}
