/*
 * Resumes UserInfoRepositoryImpl.getUserInfoOrRefresh with this object. It stores the resumed
 * value, a step label and a repository reference kept across suspension.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of UserInfoRepositoryImpl.getUserInfoOrRefresh. */
public final class GetUserInfoOrRefreshContinuation extends ContinuationImpl {
   public UserInfoRepositoryImpl previous;
   public Object result;
   public final UserInfoRepositoryImpl owner;
   public int label;

   public GetUserInfoOrRefreshContinuation(UserInfoRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // ORs in Integer.MIN_VALUE, so a label of 1 reads as Integer.MIN_VALUE | 1 and still keeps 1
      // in its low bits.
      this.label |= Integer.MIN_VALUE;
      return owner.getUserInfoOrRefresh(this);
   }

}
