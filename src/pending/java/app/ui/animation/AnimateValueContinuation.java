/*
 * Resume state for Animatable.animateValue. Besides label and result, it has a Function1 block
 * field that this class does not set. j stores the incoming value, flags label and re-enters
 * animateValue with this object.
 */
package app.ui.animation;

import kotlin.jvm.functions.Function1;

import coroutine.context.e_2;

import app.coroutines.internal.c_2;

public final class AnimateValueContinuation extends c_2 {
   public Function1 block;
   public int label;
   public final Animatable animator;
   public Object result;

   public AnimateValueContinuation(Animatable animator, e_2 completion) {
      super(completion);
      this.animator = animator;
   }

   @Override
   public final Object j(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.animator.animateValue(null, 0.0F, null, this);
   }
}
