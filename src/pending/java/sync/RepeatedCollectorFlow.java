/*
 * Wraps an upstream Flow and, on each collect, hands the whole collection to one of two helper
 * routines, picking it and an integer mode from caseIndex. caseIndex is fixed at construction, so
 * one class can stand for many different collections that differ only in that number. Whatever the
 * helper returns, collect reports either the suspension marker or Unit.
 */
package sync;

import androidx.camera.core.impl.r0_2;
import functions.StatementBinder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class RepeatedCollectorFlow implements Flow {
    /**
     * Chooses the helper and mode in collect: 0 goes to r0_2.j with 29, n from 1 to 28 goes to
     * StatementBinder.collect with n minus 1, and any other value uses mode 28. For example, 5
     * gives mode 4, 28 gives 27, and 42 or -1 gives 28.
     */
    public final int caseIndex;
    /**
     * Source flow passed unchanged to whichever helper collect picks.
     */
    public final Flow upstream;

    /**
     * caseIndex is not checked here; an out-of-range value is only resolved at collect time,
     * through the default branch.
     */
    public RepeatedCollectorFlow(Flow upstream, int caseIndex) {
        this.caseIndex = caseIndex;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collected;
        switch (this.caseIndex) {
            case 0:
                // Index 0 alone uses r0_2.j, and it passes 29, one above the highest mode
                // StatementBinder receives here.
                collected = r0_2.j(flowCollector, 29, this.upstream, continuation);
                break;
            case 1:
                // From here on, each case passes a mode one less than its index, so the collector,
                // upstream and continuation reach StatementBinder unchanged.
                collected = StatementBinder.collect(flowCollector, 0, this.upstream, continuation);
                break;
            case 2:
                collected = StatementBinder.collect(flowCollector, 1, this.upstream, continuation);
                break;
            case 3:
                collected = StatementBinder.collect(flowCollector, 2, this.upstream, continuation);
                break;
            case 4:
                collected = StatementBinder.collect(flowCollector, 3, this.upstream, continuation);
                break;
            case 5:
                collected = StatementBinder.collect(flowCollector, 4, this.upstream, continuation);
                break;
            case 6:
                collected = StatementBinder.collect(flowCollector, 5, this.upstream, continuation);
                break;
            case 7:
                collected = StatementBinder.collect(flowCollector, 6, this.upstream, continuation);
                break;
            case 8:
                collected = StatementBinder.collect(flowCollector, 7, this.upstream, continuation);
                break;
            case 9:
                collected = StatementBinder.collect(flowCollector, 8, this.upstream, continuation);
                break;
            case 10:
                collected = StatementBinder.collect(flowCollector, 9, this.upstream, continuation);
                break;
            case 11:
                collected = StatementBinder.collect(flowCollector, 10, this.upstream, continuation);
                break;
            case 12:
                collected = StatementBinder.collect(flowCollector, 11, this.upstream, continuation);
                break;
            case 13:
                collected = StatementBinder.collect(flowCollector, 12, this.upstream, continuation);
                break;
            case 14:
                collected = StatementBinder.collect(flowCollector, 13, this.upstream, continuation);
                break;
            case 15:
                collected = StatementBinder.collect(flowCollector, 14, this.upstream, continuation);
                break;
            case 16:
                collected = StatementBinder.collect(flowCollector, 15, this.upstream, continuation);
                break;
            case 17:
                collected = StatementBinder.collect(flowCollector, 16, this.upstream, continuation);
                break;
            case 18:
                collected = StatementBinder.collect(flowCollector, 17, this.upstream, continuation);
                break;
            case 19:
                collected = StatementBinder.collect(flowCollector, 18, this.upstream, continuation);
                break;
            case 20:
                collected = StatementBinder.collect(flowCollector, 19, this.upstream, continuation);
                break;
            case 21:
                collected = StatementBinder.collect(flowCollector, 20, this.upstream, continuation);
                break;
            case 22:
                collected = StatementBinder.collect(flowCollector, 21, this.upstream, continuation);
                break;
            case 23:
                collected = StatementBinder.collect(flowCollector, 22, this.upstream, continuation);
                break;
            case 24:
                collected = StatementBinder.collect(flowCollector, 23, this.upstream, continuation);
                break;
            case 25:
                collected = StatementBinder.collect(flowCollector, 24, this.upstream, continuation);
                break;
            case 26:
                collected = StatementBinder.collect(flowCollector, 25, this.upstream, continuation);
                break;
            case 27:
                collected = StatementBinder.collect(flowCollector, 26, this.upstream, continuation);
                break;
            case 28:
                collected = StatementBinder.collect(flowCollector, 27, this.upstream, continuation);
                break;
            default:
                // Covers 29 and above as well as negative indexes, so no index leads to an
                // exception from the switch; all of them share mode 28.
                collected = StatementBinder.collect(flowCollector, 28, this.upstream, continuation);
                break;
        }
        // The helper's own return value is dropped unless it is the suspension marker, which must
        // pass through so the caller waits; a finished collection always reports Unit. Exceptions
        // from the helper propagate to the collector.
        return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
    }
}
