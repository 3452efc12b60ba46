/*
 * Turns each refresh load state from the search screen's paging adapter into view changes on
 * PatientFileSearchFragment. Loading shows only the spinner. A finished load shows either the list
 * or a no-results panel, and an error shows the panel with no-connection text and icon. It reads
 * the fragment's public adapter and binding, so it must be collected only after onCreateView has
 * set the binding.
 */
package app.lifecycle.coroutines

import androidx.paging.LoadState
import app.logging.AppLogger
import kotlinx.coroutines.flow.FlowCollector
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.setVisible

class LoadStateCollector(private val fragment: PatientFileSearchFragment) : FlowCollector<LoadState> {
    override suspend fun emit(loadState: LoadState) {
        with(fragment) {
            AppLogger.log("LoadState $loadState ${adapter.itemCount}")
            when (loadState) {
                is LoadState.NotLoading -> {
                    // The list counts as empty only when the bare adapter holds exactly
                    // INITIAL_VALUE items. For example, a finished refresh with 0 rows shows the
                    // panel and hides the list, while 3 rows hide the panel and show the list.
                    val isListEmpty =
                        adapter.itemCount == PatientFileSearchFragment.INITIAL_VALUE
                    with(fragmentDataBinding) {
                        emptyTextView.setVisible(isListEmpty)
                        emptyTextView.setPrimaryText(getString(R.string.no_produce_text))
                        emptyTextView.setSecondaryText(getString(R.string.no_produce_subtext))
                        emptyTextView.setDrawableResId(R.drawable.ic_consult_search)
                        lottieProgressBar.setVisible(false)
                        recyclerView.setVisible(!isListEmpty)
                    }
                }

                is LoadState.Error -> {
                    // The panel's text and icon are switched to the connection case and the
                    // spinner is hidden; the list's visibility is left as the previous state set
                    // it.
                    with(fragmentDataBinding) {
                        emptyTextView.setVisible(true)
                        emptyTextView.setPrimaryText(getString(R.string.no_internet_connection))
                        emptyTextView.setSecondaryText(getString(R.string.no_internet_connection_subtext))
                        emptyTextView.setDrawableResId(R.drawable.ic_no_connection)
                        lottieProgressBar.setVisible(false)
                    }
                }

                is LoadState.Loading -> {
                    // The next NotLoading or Error state decides what replaces the spinner.
                    with(fragmentDataBinding) {
                        lottieProgressBar.setVisible(true)
                        emptyTextView.setVisible(false)
                        recyclerView.setVisible(false)
                    }
                }
            }
        }
    }
}
