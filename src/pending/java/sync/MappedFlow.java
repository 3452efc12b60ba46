package sync;

import kotlin.Unit;

/**
 * Wraps every downstream collector in a ParticipantFilter built with transform. index picks the
 * filter mode passed along.
 */
public final class MappedFlow implements Pb.i_2 {
   public final int index;
   public final Pb.i_2 upstream;
   public final ParticipantValidator transform;

   public MappedFlow(Pb.i_2 upstream, ParticipantValidator transform, int index) {
      this.index = index;
      this.upstream = upstream;
      this.transform = transform;
   }

   @Override
   public final Object a(Pb.j_2 collector, sb.e_2 continuation) {
      Object unit = Unit.INSTANCE;
      int index = this.index;
      Pb.i_2 upstream = this.upstream;
      ParticipantValidator transform = this.transform;
      // Index 0 and 1 pass through as is. Every other value, negative ones included, becomes mode
      // 2.
      switch (index) {
         case 0:
            // Each collection builds its own ParticipantFilter, so separate collectors share no
            // filter state.
            Object first = upstream.a(new ParticipantFilter(collector, transform, 0), continuation);
            // Suspension is passed up unchanged. Otherwise the upstream result is dropped and Unit
            // is returned.
            if (first == tb.a_2.COROUTINE_SUSPENDED) {
               return first;
            } else {
               return unit;
            }
         case 1:
            Object second = upstream.a(new ParticipantFilter(collector, transform, 1), continuation);
            if (second == tb.a_2.COROUTINE_SUSPENDED) {
               return second;
            } else {
               return unit;
            }
         default:
            Object other = upstream.a(new ParticipantFilter(collector, transform, 2), continuation);
            if (other == tb.a_2.COROUTINE_SUSPENDED) {
               return other;
            }

            return unit;
      }
   }
}
