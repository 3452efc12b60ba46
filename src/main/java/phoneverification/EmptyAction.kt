/*
 * A no-op callback, with one shared EMPTY instance for reuse.
 */
package phoneverification

class EmptyAction : () -> Unit {
  override fun invoke() {}

  companion object {
    val EMPTY = EmptyAction()
  }
}
