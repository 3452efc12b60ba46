/*
 * Collects the flow only while the owner's lifecycle is at least minState, handing each value to
 * an AccountSuccessViewStateCollector built with selector 0; run suspends until collection ends or
 * is cancelled.
 */
package app.welcome.signup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import nz.co.dravonia.app.ui.welcome.signup.AccountSuccessFragment

class LifecycleFlowCollectorOne
(
  private val flow: Flow<Any?>,
  private val owner: LifecycleOwner,
  private val minState: Lifecycle.State,
  private val fragment: AccountSuccessFragment,
) {
  suspend fun run() = flow.flowWithLifecycle(owner.lifecycle, minState).collect(
    AccountSuccessViewStateCollector(fragment, 0)
  )
}
