/*
 * A () -> Unit whose invoke does nothing, whatever Int it is given.
 */
package workspace

class NoOpAction (i: Int) : () -> Unit {
    override fun invoke() {
        //noop
    }

}
