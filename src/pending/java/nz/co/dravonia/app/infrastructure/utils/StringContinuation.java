/*
 * Resuming through j stores the result, sets label's top bit, and re-enters
 * AppUtils.mapUriPagedData with null arguments and this continuation.
 */
package nz.co.dravonia.app.infrastructure.utils;

// Holds the suspended state of AppUtils.mapUriPagedData.
public final class StringContinuation extends ub.c_2 {
   /**
    * The saved int, flags and strings keep values across suspension.
    */
   public int savedInt;
   public boolean savedFlag0;
   public boolean savedFlag1;
   public String savedString0;
   public String savedString1;
   public Object result;
   public int label;

   public StringContinuation(sb.e_2 completion) {
      super(completion);
   }

   @Override
   public final Object j(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return AppUtils.mapUriPagedData(null, null, this);
   }
}
