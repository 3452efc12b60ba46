/*
 * Keeps the paused state of UserInfoRepositoryImpl.acceptInvitation. Each resume stores the
 * delivered value and calls that method again with this object.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.models.response.InvitationResponseModel;

/** Continuation of UserInfoRepositoryImpl.acceptInvitation. */
public final class AcceptInvitationContinuation extends ContinuationImpl {
   public UserInfoRepositoryImpl previous;
   public Object result;
   public final UserInfoRepositoryImpl owner;
   public int label;
   /**
    * Carries an InvitationResponseModel across a suspension point of acceptInvitation.
    */
   public InvitationResponseModel invitation;

   public AcceptInvitationContinuation(UserInfoRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object obj) {
      this.result = obj;
      // Sets the sign bit and leaves the resume point in the low bits, so a label of 1 becomes
      // Integer.MIN_VALUE | 1.
      this.label |= Integer.MIN_VALUE;
      return owner.acceptInvitation(this);
   }

}
