/*
 * Shows the fragment's empty-state view after waiting 400 milliseconds.
 */
package app.connections2

import kotlinx.coroutines.delay
import nz.co.dravonia.app.infrastructure.utils.setVisible

@Suppress("FunctionName")
suspend fun ColleagueListFragment.EmptyStateDelayer() {
    delay(400)
    binding.emptyLayout.setVisible(true)
}
