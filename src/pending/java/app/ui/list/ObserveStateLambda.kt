package app.ui.list

import androidx.compose.ui.platform.t1_2
import app.util4.FlowUtils
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext

/** Observes the presenter's state flow, switching to the given context unless it is empty. */
suspend fun FragmentClickLambda.observeStateLambda(
    context: CoroutineContext
) {
    // Mirrors collectStateLambda. An empty context skips withContext, and null states never reach
    // the collector.
    if (context == EmptyCoroutineContext) FlowUtils.filterNotNull(presenter.stateFlow).collect(t1_2(3, this))
    else withContext(context) { collectStateLambda() }
}
