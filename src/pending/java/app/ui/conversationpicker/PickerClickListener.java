/*
 * One click listener class serves the picker's two buttons, told apart by the action code it was
 * built with. Action 0 passes the view model's current selection to a ConversationPickedHandler.
 * Any other code starts a new chat carrying the content held by the fragment's pickerType. That
 * content goes to InteropUtils.openPicker in the argument slot for its kind.
 */
package app.ui.conversationpicker;

import android.view.View;

import app.helpers.InteropUtils;
import app.ui2.PickerType;

import checks.Checks;

import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.ConversationType;
import nz.co.dravonia.app.ui.messages.conversation.picker.ConversationPickerActivity;

public final class PickerClickListener implements View.OnClickListener {
   /**
    * Fixed at construction; only 0 has a special meaning, and every other value takes the new-chat
    * path.
    */
   public final int action;
   public final ConversationPickerFragment fragment;

   public PickerClickListener(ConversationPickerFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      ConversationPickerFragment fragment = this.fragment;
      // 0 sends to the selected conversation, anything else starts a new chat with the picked content
      switch (action) {
         case 0:
            Checks.checkNotNullParameter(fragment, "this$0");
            ConversationPickerViewModel viewModel = (ConversationPickerViewModel)fragment.viewModel.getValue();
            ConversationPickedHandler handler = new ConversationPickedHandler(fragment, 0);
            // Reads the flow's value directly; with nothing selected, the click does nothing.
            Conversation selected = (Conversation)viewModel._selectedConversation.getValue();
            if (selected != null) {
               handler.invoke(selected);
            }
            break;
         default:
            Checks.checkNotNullParameter(fragment, "this$0");
            PickerType pickerType = fragment.pickerType;
            // pickerType and callback are fragment fields that must be set before the button is
            // tapped; an unset one is reported through Checks as an uninitialized property.
            if (pickerType == null) {
               Checks.throwUninitializedPropertyAccessException("pickerType");
            }

            // the last argument flags the arguments left at their defaults
            if (pickerType instanceof PatientMediaPicker) {
               ConversationPickerActivity callback = fragment.callback;
               if (callback == null) {
                  Checks.throwUninitializedPropertyAccessException("callback");
               }

               // 22 is 10110 in binary, which has three bits set, one for each of the three null
               // content arguments here. The calls below follow the same pattern: 28, 26 and 14
               // each set three bits for their own nulls. A mask must therefore change whenever
               // its arguments do.
               InteropUtils.openPicker(callback, ConversationType.Chat, null, null, ((PatientMediaPicker)pickerType).patientData, null, 22);
            } else if (pickerType instanceof PatientFilePicker) {
               ConversationPickerActivity callback = fragment.callback;
               if (callback == null) {
                  Checks.throwUninitializedPropertyAccessException("callback");
               }

               InteropUtils.openPicker(callback, ConversationType.Chat, ((PatientFilePicker)pickerType).patientFileDetails, null, null, null, 28);
            } else if (pickerType instanceof ShareMediaPicker) {
               ConversationPickerActivity callback = fragment.callback;
               if (callback == null) {
                  Checks.throwUninitializedPropertyAccessException("callback");
               }

               InteropUtils.openPicker(callback, ConversationType.Chat, null, ((ShareMediaPicker)pickerType).media, null, null, 26);
            } else if (pickerType instanceof ForwardMessagePicker) {
               ConversationPickerActivity callback = fragment.callback;
               if (callback == null) {
                  Checks.throwUninitializedPropertyAccessException("callback");
               }

               InteropUtils.openPicker(callback, ConversationType.Chat, null, null, null, ((ForwardMessagePicker)pickerType).forwardedMessageData, 14);
            }
      }

   }
}
