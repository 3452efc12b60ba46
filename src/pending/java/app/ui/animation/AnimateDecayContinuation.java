/*
 * Resume state for Animatable.animateDecay. j saves the incoming value, sets the sign bit of label
 * and calls animateDecay again with this object, passing null and 0 for the other arguments.
 */
package app.ui.animation;

import coroutine.context.e_2;

import app.coroutines.internal.c_2;

public final class AnimateDecayContinuation extends c_2 {
   public int label;
   public final Animatable animator;
   public Object result;

   public AnimateDecayContinuation(Animatable animator, e_2 completion) {
      super(completion);
      this.animator = animator;
   }

   @Override
   public final Object j(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.animator.animateDecay(null, 0.0F, null, this);
   }
}
