/*
 * Singleton Function0 that does nothing when invoked: a no-op callback.
 */
package app.team.ui

object EmptyAction : Function0<Unit> {
  override fun invoke() {}
}
