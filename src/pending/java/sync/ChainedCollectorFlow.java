/*
 * Wraps an upstream Pb.i_2. When a collector is passed to a, it collects upstream through an
 * intermediate collector built from that collector and the owning MessageSyncManager. mode picks
 * the intermediate: 0 uses ConversationReadStatusCollector, and any other value uses
 * CoroutineLambda with the constant 12. a returns the suspension marker when upstream suspends,
 * and otherwise the Unit.a value.
 */
package sync;

import app.coroutines.CoroutineLambda;
import kotlin.Unit;

public final class ChainedCollectorFlow implements Pb.i_2 {
    public final Pb.i_2 upstream;
    public final MessageSyncManager owner;
    /**
     * Fixed at construction, so every call to a on one instance takes the same branch.
     */
    public final int mode;

    // constructor with 3 args: upstream, owner, extra int
    public ChainedCollectorFlow(Pb.i_2 upstream, MessageSyncManager owner, int modeFlag) {
        this.mode = modeFlag;
        this.upstream = upstream;
        this.owner = owner;
    }

    @Override
    public final Object a(Pb.j_2 collector, sb.e_2 continuation) {
        // When upstream does not suspend, what it returned is discarded and this value is returned
        // in its place.
        Object result = Unit.a;

        switch (mode) {
            case 0:
                Object res1 = this.upstream.a(
                        new ConversationReadStatusCollector(
                                collector,
                                this.owner
                        ),
                        continuation
                );
                // If the collection was suspended, return the suspension marker directly
                return (res1 == tb.a_2.COROUTINE_SUSPENDED) ? res1 : result;

            // Every mode other than 0 lands here.
            default:
                Object res2 = this.upstream.a(
                        new CoroutineLambda(
                                12,
                                collector,
                                this.owner
                        ),
                        continuation
                );
                return (res2 == tb.a_2.COROUTINE_SUSPENDED) ? res2 : result;
        }
    }
}
