/*
 * Passes the request to the adapter's submitData and finishes when that call returns.
 */
package app.lifecycle.coroutines

import app.flow.DataStoreFlow

suspend fun suspendingDispatchLambda(viewModel: LazyProviders, request: DataStoreFlow) {

	viewModel.adapter.submitData(request)
}
