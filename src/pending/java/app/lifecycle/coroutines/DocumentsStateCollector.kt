/*
 * Reacts to values from one of three flows of a patient file library fragment, and type decides
 * how each value is read. Type 0 treats it as a data store state and toggles the list, empty text
 * and refresh views. Type 1 launches one coroutine per emitted data store flow, and any other type
 * treats it as network availability. All effects go through the owner fragment's binding, adapter,
 * view model and lifecycle scope. A value that doesn't match the branch's cast fails with a
 * ClassCastException.
 */
package app.lifecycle.coroutines

import androidx.lifecycle.lifecycleScope
import api.ApiException
import app.auth.session.ConnectionChecker
import app.flow.DataStoreError
import app.flow.DataStoreFlow
import app.flow.DataStoreLoading
import app.flow.DataStoreState
import app.flow.DataStoreSuccess
import app.repository2.AvailabilityState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.AppUtils
import nz.co.dravonia.app.infrastructure.utils.setVisible

class DocumentsStateCollector(
    private val owner: PatientFileLibraryFragment,
    private val type: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                when (val state = (value as DataStoreState)) {
                    is DataStoreSuccess -> {
                        // Emptiness comes from the adapter, not the state, so with zero items only
                        // the empty text shows and the list and instructions hide.
                        val noDocumentsAvailable = owner.adapter.itemCount == 0
                        owner.fragmentBinding.run {
                            emptyTextView.setVisible(
                                visible = noDocumentsAvailable
                            )
                            instructionText.setVisible(
                                visible = noDocumentsAvailable.not()
                            )
                            documentsRecyclerView.setVisible(
                                visible = noDocumentsAvailable.not()
                            )
                            swipeRefreshLayout.isRefreshing = false
                            noInternetConnectionView.setVisible(false)
                        }
                    }
                    is DataStoreError -> {
                        // Errors are only surfaced when nothing is listed; with existing items the
                        // old list stays and only the spinner stops.
                        if (owner.adapter.itemCount == 0) {
                            if ((owner.viewModel.connectionChecker as ConnectionChecker).isConnected()) {
                                // When online, shows the first error message of an ApiException
                                // response if there is one, otherwise the generic network error
                                // string.
                                AppUtils.showAlertDialog(
                                    context = owner.requireContext(),
                                    message = (state.error as? ApiException)?.response?.errors?.firstOrNull()?.message
                                        ?: owner.getString(R.string.error_message_network),
                                )
                            } else {
                                owner.showNoInternet()
                            }
                        }
                        owner.fragmentBinding.swipeRefreshLayout.isRefreshing = false
                    }
                    is DataStoreLoading -> {
                        owner.fragmentBinding.swipeRefreshLayout.isRefreshing = true
                    }
                }
            }
            1 -> {
                val state = value as DataStoreFlow
                // Each emitted flow gets its own coroutine in the lifecycle scope, so later
                // emissions don't cancel earlier launches.
                owner.lifecycleScope.launch(block = SuspendingDispatchLambda(owner, state))
            }
            else -> {
                // States other than Available and Unavailable are ignored.
                when (value as AvailabilityState) {
                    AvailabilityState.Available -> {
                        owner.showContent()
                        owner.lifecycleScope.launch(block = ConditionalCheckCoroutine(owner))
                    }
                    AvailabilityState.Unavailable -> {
                        owner.showNoInternet()
                    }
                    else -> Unit
                }
            }
        }
    }
}
