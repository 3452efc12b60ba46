/*
 * Like EmptyAction, a no-argument callback whose invoke does nothing at all.
 */
package addmembers

object EmptyAction2 : Function0<Unit> {
    override fun invoke() {}
}
