/*
 * Wraps an upstream Flow so that each collection sends values through a ParticipantFilter built
 * from the downstream collector, the ParticipantValidator and a mode number. index picks the mode:
 * 0 and 1 pass through as they are, and any other value becomes 2. The upstream collect result is
 * returned only when it is the suspension marker, so a caller waiting on it can resume later;
 * otherwise Unit is returned.
 */
package sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {
   public final int index;
   public final Flow upstream;
   public final ParticipantValidator transform;

   public MappedFlow(Flow upstream, ParticipantValidator transform, int index) {
      this.index = index;
      this.upstream = upstream;
      this.transform = transform;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      Object unit = Unit.INSTANCE;
      int index = this.index;
      Flow upstream = this.upstream;
      ParticipantValidator transform = this.transform;
      // For example, index 5 falls to the default branch and builds the filter with mode 2, the
      // same as index 2.
      switch (index) {
         case 0:
            Object first = upstream.collect(new ParticipantFilter(collector, transform, 0), continuation);
            if (first == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return first;
            } else {
               return unit;
            }
         case 1:
            Object second = upstream.collect(new ParticipantFilter(collector, transform, 1), continuation);
            if (second == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return second;
            } else {
               return unit;
            }
         default:
            Object other = upstream.collect(new ParticipantFilter(collector, transform, 2), continuation);
            if (other == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return other;
            }

            return unit;
      }
   }
}
