/*
 * Runs the identity check as a suspending call; any exception reaches the caller.
 */
package app.ui.verification

class RefreshCoroutine(private val viewModel: IdentityVerificationViewModel) :
  suspend () -> Unit {
  override suspend operator fun invoke() {
    viewModel.restAdapter.checkIdentity()
  }
}
