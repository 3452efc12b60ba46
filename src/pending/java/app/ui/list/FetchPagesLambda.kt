package app.ui.list

import app.flow.DataStoreFlow
import app.flow.PresenterCollectLambda

/** Hands the received data to the presenter, which collects it inside its own runner. */
suspend fun <T> FragmentClickLambda.fetchPagesLambda(
    input: DataStoreFlow<T>
) {
    val presenter = this.presenter
    // The input is collected through the presenter's runner rather than in this caller.
    presenter.runner.run(0, PresenterCollectLambda(presenter, input, null))
}
