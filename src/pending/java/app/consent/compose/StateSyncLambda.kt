package app.consent.compose

/**
 * Collects the flag read from the transition and stores the evaluated condition in the produced state.
 */
class StateSyncLambda(@JvmField val first: T.v0_2, @JvmField val second: m0.k1_2) : suspend (m0.s0_2) -> Unit {
    override suspend fun invoke(scope: m0.s0_2) {
        // Collection runs until the flow completes or the producing scope is cancelled. Each flag
        // is written into the scope.
        val flow = y.g_2.C(TransitionStateLambda(first, 0))
        flow.collect(MessagesCollector(0, scope, first, second))
    }
}
