package app.ui.conversationpicker;

import androidx.appcompat.widget.AppCompatButton;

import app.coroutines.internal.SuspendingBlock;
import app.util4.Results;

import binding.PickerBinding;

import coroutine.context.Resumable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Each emitted Boolean toggles the send button; create makes a fresh copy per emission, so enabled
 * is never shared between values.
 */
public final class SetSendEnabledContinuation extends SuspendingBlock implements Function2 {
   public boolean enabled;
   public final PickerBinding binding;

   public SetSendEnabledContinuation(PickerBinding binding, Resumable completion) {
      super(2, completion);
      this.binding = binding;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((SetSendEnabledContinuation)this.create(value, (Resumable)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Resumable create(Object value, Resumable completion) {
      SetSendEnabledContinuation copy = new SetSendEnabledContinuation(this.binding, completion);
      // Unboxing means a null emission throws here.
      copy.enabled = (Boolean)value;
      return copy;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Results.throwOnFailure(result);
      boolean enabled = this.enabled;
      ((AppCompatButton)this.binding.sendButton).setEnabled(enabled);
      return Unit.INSTANCE;
   }
}
