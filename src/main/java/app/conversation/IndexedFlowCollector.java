/*
 * A Flow that collects its upstream through a ConversationFilterCollector built from the
 * downstream collector, the stored key and a variant number, so each collection gets its own
 * wrapper. The variant equals the constructor's index for 0 through 4; any other index, negatives
 * included, maps to 5. collect returns Unit once the upstream finishes, or COROUTINE_SUSPENDED
 * when it suspends.
 */
package app.conversation;

import kotlin.Unit;

public final class IndexedFlowCollector implements kotlinx.coroutines.flow.Flow {
    /**
     * Selects the filter variant; values outside 0 to 4 fall through to variant 5, so index 7
     * behaves as 5.
     */
    public final int index;
    public final kotlinx.coroutines.flow.Flow upstream;
    /**
     * Passed unchanged to every ConversationFilterCollector this flow creates.
     */
    public final String key;

    public IndexedFlowCollector(final kotlinx.coroutines.flow.Flow upstream, final String key, final int index) {
        this.index = index;
        this.upstream = upstream;
        this.key = key;
    }

    @Override
    public final Object collect(final kotlinx.coroutines.flow.FlowCollector flowCollector, final kotlin.coroutines.Continuation continuation) {
        final Object unit = Unit.INSTANCE;
        final int index = this.index;
        final kotlinx.coroutines.flow.Flow upstream = this.upstream;
        final String key = this.key;
        // The six branches differ only in the variant number they pass, so a new variant needs its
        // own case here.
        switch (index) {
            case 0: {
                final Object o = upstream.collect(new ConversationFilterCollector(flowCollector, key, 0), continuation);
                return o == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 1: {
                final Object o = upstream.collect(new ConversationFilterCollector(flowCollector, key, 1), continuation);
                return o == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 2: {
                final Object o = upstream.collect(new ConversationFilterCollector(flowCollector, key, 2), continuation);
                return o == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 3: {
                final Object o = upstream.collect(new ConversationFilterCollector(flowCollector, key, 3), continuation);
                return o == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            case 4: {
                final Object o = upstream.collect(new ConversationFilterCollector(flowCollector, key, 4), continuation);
                return o == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
            default: {
                final Object o = upstream.collect(new ConversationFilterCollector(flowCollector, key, 5), continuation);
                return o == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            }
        }
    }
}
