/*
 * Coroutine lambda that receives a Boolean and enables or disables the picker's send button to
 * match. invoke makes a fresh copy through create that carries the value and the shared binding,
 * then runs the body at once.
 */
package app.ui.conversationpicker;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import nz.co.dravonia.app.databinding.FragmentConversationPickerBinding;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetSendEnabledContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public boolean enabled;
   public final FragmentConversationPickerBinding binding;

   public SetSendEnabledContinuation(FragmentConversationPickerBinding binding, Continuation completion) {
      super(2, completion);
      this.binding = binding;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((SetSendEnabledContinuation)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      SetSendEnabledContinuation copy = new SetSendEnabledContinuation(this.binding, completion);
      // Unboxes the argument, so it must be a non-null Boolean or this line throws.
      copy.enabled = (Boolean)value;
      return copy;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Raises a stored failure if resumed with one; invoke passes Unit, which is not a failure.
      ResultKt.throwOnFailure(result);
      boolean enabled = this.enabled;
      ((AppCompatButton)this.binding.sendButton).setEnabled(enabled);
      return Unit.INSTANCE;
   }
}
