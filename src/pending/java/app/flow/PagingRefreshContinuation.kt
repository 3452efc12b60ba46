/*
 * Builds one generation's hint stream for a load direction. Under the state holder's mutex it
 * checks that direction's load state. It then emits either nothing, or the hint source's hints for
 * that direction wrapped with the generation number.
 */
package app.flow

import data.store.IncludedLayouts
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Emits the hints for [loadType] of one generation, unless loading in that
 * direction is already complete.
 */
class PagingRefreshContinuation(
    val flow: PagingSnapshot,
    val loadType: LoadType,
) : suspend (FlowCollector<InternalState>, Int) -> Unit {

    override suspend fun invoke(collector: FlowCollector<InternalState>, retryCount: Int) {
        val k: StateHolder = flow.stateHolder
        val callback = k.mutex
        var complete = false
        callback.lock(null)
        try {
            val includedLayouts: IncludedLayouts = k.state.loadStates
            if (includedLayouts.get(loadType) == IdleLoadState.complete) {
                complete = true
            } else if (includedLayouts.get(loadType) !is ErrorLoadState) {
                // Error states are kept, and any other state that is not complete is reset to
                // incomplete before hints flow.
                includedLayouts.set(loadType, IdleLoadState.incomplete)
            }
        } finally {
            // Unlocking in finally releases the mutex even if reading or updating the load states
            // throws.
            callback.unlock(null)
        }
        val hints: Flow<InternalState> = if (complete) {
            flowOf()
        } else {
            // every generation after the first skips the hint it starts with
            val forwardStart: Int = if (retryCount == 0) 0 else 1
            val paged = flow.hintSource.hintsFor(loadType)
            Flow2Wrapper(paged.drop(forwardStart), retryCount, 0)
        }
        collector.emitAll(hints)
    }
}
