/*
 * A no-argument callback that does nothing, for places needing an action.
 */
package addmembers

object EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
