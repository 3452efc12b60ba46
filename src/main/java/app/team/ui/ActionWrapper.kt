/*
 * Adapts a plain lambda into a Function0 that simply calls it.
 */
package app.team.ui

class ActionWrapper(private val action: () -> Unit) : Function0<Unit> {
  override fun invoke() {
    action()
  }
}
