/*
 * Resume state for the static Animatable.animateSnap. j saves the incoming value, flags label and
 * calls animateSnap again with the stored animator as first argument and this object last.
 */
package app.ui.animation;

import coroutine.context.e_2;

import app.coroutines.internal.c_2;

public final class AnimateSnapContinuation extends c_2 {
   public int label;
   public final Animatable animator;
   public Object result;

   public AnimateSnapContinuation(Animatable animator, e_2 completion) {
      super(completion);
      this.animator = animator;
   }

   @Override
   public final Object j(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return Animatable.animateSnap(this.animator, null, 0.0F, 0.0F, null, this);
   }
}
