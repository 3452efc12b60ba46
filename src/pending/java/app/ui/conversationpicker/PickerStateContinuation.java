/*
 * Coroutine lambda that updates the picker screen from each load-state update. invoke creates a
 * copy holding the incoming DataStoreWrapper and runs it at once. Once loading finishes, the
 * instruction, done and send-to-new-chat sections are shown only when the adapter has rows. The
 * empty-state view is shown only when there are no rows and the untouched flag is set, and the
 * progress animation is hidden. While loading, the animation is shown; any other state leaves the
 * views unchanged.
 */
package app.ui.conversationpicker;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.coroutines.internal.SuspendingBlock;
import app.flow.ConversationAdapterHolder;
import app.flow.DataStoreState;
import app.flow.DataStoreWrapper;
import app.flow.LoadedState;
import app.flow.LoadingState;
import app.util4.Results;

import binding.PickerBinding;

import checks.Checks;

import com.airbnb.lottie.LottieAnimationView;

import coroutine.context.Resumable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;
import nz.co.dravonia.app.ui.widgets.EmptyStateView;

public final class PickerStateContinuation extends SuspendingBlock implements Function2 {
   public Object value;
   public final ConversationPickerFragment fragment;
   public final PickerBinding binding;

   public PickerStateContinuation(ConversationPickerFragment fragment, PickerBinding binding, Resumable completion) {
      super(2, completion);
      this.fragment = fragment;
      this.binding = binding;
   }

   @Override
   public final Object invoke(Object it, Object completion) {
      return ((PickerStateContinuation)this.create((DataStoreWrapper)it, (Resumable)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Resumable create(Object value, Resumable completion) {
      PickerStateContinuation copy = new PickerStateContinuation(this.fragment, this.binding, completion);
      copy.value = value;
      return copy;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Results.throwOnFailure(result);
      DataStoreWrapper it = (DataStoreWrapper)this.value;
      // Reads the state's current value at the moment this update runs.
      DataStoreState loadState = it.state.value;
      if (loadState instanceof LoadedState) {
         ConversationAdapterHolder adapter = this.fragment.conversationListPickerAdapter;
         if (adapter == null) {
            Checks.throwUninitializedPropertyAccessException("conversationListPickerAdapter");
         }

         // The row count at this moment decides every visibility below.
         boolean hasItems = adapter.getItemCount() > 0;
         int showEmpty = 0;
         FrameLayout instructionLayout = (FrameLayout)this.binding.instructionLayout;
         Checks.requireNotNull(instructionLayout, "instructionLayout");
         ViewUtils2.setVisible((View)instructionLayout, hasItems);
         FrameLayout doneLayout = (FrameLayout)this.binding.doneLayout;
         Checks.requireNotNull(doneLayout, "doneLayout");
         ViewUtils2.setVisible((View)doneLayout, hasItems);
         ConstraintLayout sendToNewChatLayout = (ConstraintLayout)this.binding.sendToNewChatLayout;
         Checks.requireNotNull(sendToNewChatLayout, "sendToNewChatLayout");
         ViewUtils2.setVisible((View)sendToNewChatLayout, hasItems);
         EmptyStateView emptyTextView = (EmptyStateView)this.binding.emptyTextView;
         Checks.requireNotNull(emptyTextView, "emptyTextView");
         // Example: with zero rows and untouched set, the empty view is shown. With zero rows and
         // untouched clear, it is hidden along with the three sections. With any rows, it is
         // hidden.
         if (!hasItems && it.flags.untouched) {
            showEmpty = 1;
         }

         int visibility;
         // 0 and 8 are View.VISIBLE and View.GONE, so a hidden empty view takes no layout space.
         if (showEmpty != 0) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         emptyTextView.setVisibility(visibility);
         LottieAnimationView lottieProgressBar = (LottieAnimationView)this.binding.lottieProgressBar;
         Checks.requireNotNull(lottieProgressBar, "lottieProgressBar");
         ViewUtils2.setVisible((View)lottieProgressBar, false);
      } else if (loadState instanceof LoadingState) {
         LottieAnimationView lottieProgressBar = (LottieAnimationView)this.binding.lottieProgressBar;
         Checks.requireNotNull(lottieProgressBar, "lottieProgressBar");
         ViewUtils2.setVisible((View)lottieProgressBar, true);
      }

      return Unit.INSTANCE;
   }
}
