/*
 * Lets TeamRepositoryImpl.fetchTeamDetails continue after it suspends. invokeSuspend records the
 * resumed value and re-enters the method.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of TeamRepositoryImpl.fetchTeamDetails. */
public final class FetchTeamDetailsContinuation extends ContinuationImpl {
   public Object result;
   /**
    * Holds a value of type Object that is kept across a suspension point.
    */
   public Object cached;
   public final TeamRepositoryImpl owner;
   public int label;

   public FetchTeamDetailsContinuation(TeamRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // All three ordinary arguments are null; state carries over only through this object.
      return owner.fetchTeamDetails(null, null, null, this);
   }
}
