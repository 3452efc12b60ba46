/*
 * Resuming through j stores the result, sets label's top bit, and calls runSingleFlight again with
 * a null first argument and this continuation.
 */
package nz.co.dravonia.app.infrastructure.utils;

import kotlin.jvm.functions.Function1;

// Holds the suspended state of SharedValueHolder.runSingleFlight.
public final class ServiceContinuation extends ub.c_2 {
   public SharedValueHolder savedHolder;
   public Function1 savedFunction;
   public Object result;
   public int label;
   /**
    * The instance whose runSingleFlight j re-enters.
    */
   public final SharedValueHolder holder;

   public ServiceContinuation(SharedValueHolder holder, sb.e_2 completion) {
      super(completion);
      this.holder = holder;
   }

   @Override
   public final Object j(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.holder.runSingleFlight(null, this);
   }
}
