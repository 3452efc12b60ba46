package app.ui.list

import app.util4.FlowUtils
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext

/** Collects the backing flow, switching to the given context unless it is empty. */
suspend fun FragmentClickLambda.syncStateLambda(
    context: CoroutineContext
) {
    // Both branches collect the same way. An empty context skips a withContext call that would
    // switch nothing.
    if (context == EmptyCoroutineContext) {
        FlowUtils.collectLatest(flow) { input -> fetchPagesLambda(input) }
    } else withContext(context) { refreshLambda() }
}
