/*
 * Turns search-field events into paging work on PatientFileSearchFragment. Submitting a non-null
 * query cancels the previous searchJob and starts collecting that query's results into the
 * adapter. Clearing the text cancels the job, submits an empty list and hides the state views.
 */
package app.lifecycle.coroutines

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import kotlinx.coroutines.launch

class SearchQueryListener(private val fragment: PatientFileSearchFragment) :
    SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        query?.let {
            with(fragment) {
                lifecycleScope.launch {
                    searchJob?.cancel()
                    val patientFiles = viewModel.loadPatientFile(query)
                    // The new job is stored so that the next submit or clear can cancel it;
                    // collection pauses below STARTED.
                    searchJob = lifecycleScope.launch {
                        patientFiles
                            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                            .collect { pagingData ->
                                launch {
                                    adapter.submitData(pagingData)
                                }
                            }
                    }
                }
            }
        }
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Only null or empty text acts here; partial typing does nothing until submit.
        if (newText.isNullOrEmpty()) {
            with(fragment) {
                lifecycleScope.launch {
                    searchJob?.cancel()
                    adapter.submitData(
                        PagingData.from(
                            listOf()
                        )
                    )
                    hideStates()
                }
            }
        }
        // Returning true marks the change event as handled by this listener.
        return true
    }
}
