/*
 * Holds the paused state of ContactRepositoryImpl.syncContactsForWorkspaces, including an Iterator
 * and a repository reference kept across suspensions.
 */
package app.repository2;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of ContactRepositoryImpl.syncContactsForWorkspaces. */
public final class SyncContactsForWorkspacesContinuation extends ContinuationImpl {
   public ContactRepositoryImpl previous;
   public Object result;
   public final ContactRepositoryImpl owner;
   /**
    * A raw Iterator kept between resumptions. Nothing here resets it, so it stays at whatever
    * position it had when the method suspended.
    */
   public Iterator iterator;
   public int label;

   public SyncContactsForWorkspacesContinuation(ContactRepositoryImpl owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      // Only the sign bit is set; the step bits are kept.
      this.label |= Integer.MIN_VALUE;
      // The first argument is null on re-entry.
      return owner.syncContactsForWorkspaces(null, this);
   }

}
