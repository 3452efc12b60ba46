/*
 * Feeds the flow into a DocumentsStateCollector built with 1; upstream is cancelled below minState
 * and collected again once the lifecycle returns.
 */
package app.lifecycle.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.flow2.Flow2

suspend fun repeatOnLifecycleStartBlock(
    flow: Flow2,
    lifecycleOwner: LifecycleOwner,
    minState: Lifecycle.State,
    viewModel: LazyProviders
) = flow.flowWithLifecycle(lifecycleOwner.lifecycle, minState).collect(DocumentsStateCollector(viewModel, 1))
