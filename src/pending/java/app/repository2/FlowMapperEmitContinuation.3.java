/*
 * Resumes FlowMapper.emit by calling it again with this object, carrying only the resumed value
 * and a label.
 */
package app.repository2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import sync.FlowMapper;

/** Continuation of FlowMapper.emit. */
public final class FlowMapperEmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final FlowMapper owner;

   public FlowMapperEmitContinuation(FlowMapper owner,
         Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object obj) {
      this.result = obj;
      // Adds the sign bit, so a label of 1 becomes Integer.MIN_VALUE | 1.
      this.label |= Integer.MIN_VALUE;
      // The emitted value argument is null on re-entry.
      return owner.emit(null, this);
   }

}
