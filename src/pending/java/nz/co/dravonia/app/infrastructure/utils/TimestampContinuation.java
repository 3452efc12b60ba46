/*
 * Resuming through j stores the result, sets label's top bit, and re-enters AppUtils.mapPagedData
 * with null arguments and this continuation.
 */
package nz.co.dravonia.app.infrastructure.utils;

import java.util.Date;

// Holds the suspended state of AppUtils.mapPagedData.
public final class TimestampContinuation extends ub.c_2 {
   /**
    * Four ints, a Date and two flags keep values across suspension.
    */
   public int savedInt0;
   public int savedInt1;
   public int savedInt2;
   public int savedInt3;
   public Date savedDate;
   public boolean savedFlag0;
   public boolean savedFlag1;
   public Object result;
   public int label;

   public TimestampContinuation(sb.e_2 completion) {
      super(completion);
   }

   @Override
   public final Object j(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return AppUtils.mapPagedData(null, null, this);
   }
}
