package app.ui.list

import app.util4.FlowUtils

/**
 * Collects the latest value of the backing flow and hands each one to the presenter.
 */
suspend fun FragmentClickLambda.refreshLambda(
) {
    // Every value the flow emits is passed on to fetchPagesLambda.
    FlowUtils.collectLatest(flow) { input -> fetchPagesLambda(input) }
}
