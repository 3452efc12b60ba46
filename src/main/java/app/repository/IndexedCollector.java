/*
 * A Flow that, when collected, sends the upstream flow through a VideoCallStatusCollector built
 * from the downstream collector, the owning repository and a kind number. The kind comes from
 * index, which is fixed at construction: indexes 0 to 3 pass through as they are and any other
 * value becomes 4. Each call to collect wraps the downstream collector anew, so separate
 * collections never share one wrapper.
 */
package app.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that collects the upstream flow through a {@link VideoCallStatusCollector} of the kind given by {@code index}.
 */
public final class IndexedCollector implements Flow {
    /**
     * Chooses the collector kind; values outside 0 to 3 all act as 4, so index 7 or -1 collects
     * with kind 4.
     */
    public final int index;
    public final CallRepositoryImpl owner;
    public final Flow upstream;

    public IndexedCollector(Flow upstream, CallRepositoryImpl owner, int index) {
        this.index = index;
        this.upstream = upstream;
        this.owner = owner;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.index) {
            case 0:
                Object collect = this.upstream.collect(new VideoCallStatusCollector(flowCollector, this.owner, 0), continuation);
                // A suspended upstream collection is returned as COROUTINE_SUSPENDED so that the
                // caller suspends too; any completed result is replaced by Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                Object collect2 = this.upstream.collect(new VideoCallStatusCollector(flowCollector, this.owner, 1), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                Object collect3 = this.upstream.collect(new VideoCallStatusCollector(flowCollector, this.owner, 2), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 3:
                Object collect4 = this.upstream.collect(new VideoCallStatusCollector(flowCollector, this.owner, 3), continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            default:
                Object collect5 = this.upstream.collect(new VideoCallStatusCollector(flowCollector, this.owner, 4), continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
        }
    }
}
