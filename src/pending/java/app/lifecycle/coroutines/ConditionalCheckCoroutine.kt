package app.lifecycle.coroutines

import app.auth.session.ConnectionChecker
import app.flow.LoadingState
import app.util4.firstOrNull

suspend fun conditionalCheckCoroutine(viewModel: LazyProviders) {
	// Read for its side effect only; the value is not used.
	val initialValue = LazyProviders.INITIAL_VALUE

    // The cast throws ClassCastException unless connectionChecker is a ConnectionChecker.
    if ((viewModel.getViewModel().connectionChecker as ConnectionChecker).isConnected()) {
        // A null first value counts as not loading, so refresh still runs.
        val loadStates = viewModel.adapter.loadStateFlow.firstOrNull()
        // Refresh unless a load is already running
        if (loadStates?.state !is LoadingState) {
            viewModel.adapter.differ.presenter.refresh()
        }
	} else {
        viewModel.showNoInternet()
	}
}
