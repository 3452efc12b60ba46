/*
 * Routes a click to one of four actions chosen by the action code: closing the screen, two
 * network-gated view model watches, or starting a conversation.
 */
package app.contactdetails

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ClickDispatcher(
  private val fragment: ContactConversationFragment,
  private val action: Int
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (action) {
      // With no attached activity the click does nothing.
      0 -> fragment.activity?.onBackPressed()
      // When offline, hasNetworkAccess shows a snackbar and nothing is launched.
      1 -> if (fragment.hasNetworkAccess()) {
        val viewModel = fragment.getViewModel()
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
          detailsWatchAlt(viewModel,
            onMatch = { state -> contactStart(state, viewModel) },
            onFailure = { throwable -> startError(throwable, viewModel) },
          )
        }
      }
      2 -> {
        if (fragment.hasNetworkAccess()) {
          val viewModel = fragment.getViewModel()
          viewModel.viewModelScope.launch(viewModel.dispatcher) {
            detailsWatchSecond(viewModel,
              onMatch = { state -> connectionLoad(state, viewModel) },
              onFailure = { throwable -> connectionError(throwable, viewModel) },
            )
          }
        }
      }
      else -> {
        // Runs in the fragment's scope, so it is cancelled when the fragment is destroyed.
        fragment.lifecycleScope.launch {
          fragment.getViewModel().startConversation()
        }
      }
    }
  }

}
