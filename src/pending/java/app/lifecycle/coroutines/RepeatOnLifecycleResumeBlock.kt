/*
 * Feeds the flow into a DocumentsStateCollector built with 2; upstream runs only while the
 * lifecycle is at least minState and restarts after dropping below it.
 */
package app.lifecycle.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.flow2.Flow2

suspend fun repeatOnLifecycleResumeBlock(
    flow: Flow2,
    lifecycleOwner: LifecycleOwner,
    minState: Lifecycle.State,
    viewModel: LazyProviders
) = flow.flowWithLifecycle(lifecycleOwner.lifecycle, minState).collect(DocumentsStateCollector(viewModel, 2))
