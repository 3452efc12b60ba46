/*
 * Picker mode for forwarding a message. It carries the forwarded message data plus the three texts
 * the picker screen shows. equals, hashCode and toString all work over these four fields, giving
 * it value semantics.
 */
package app.ui.conversationpicker;

import app.ui2.PickerType;

import kotlin.jvm.internal.Intrinsics;


import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData;

public final class ForwardMessagePicker extends PickerType {
   public final ForwardedMessageData forwardedMessageData;
   public final String sendButtonText;
   public final String sendToNewChatButtonText;
   public final String instructionsText;

   /**
    * The constructor takes instructionsText second, while toString, hashCode and equals put it
    * last; keep this order in mind when adding call sites.
    */
   public ForwardMessagePicker(ForwardedMessageData forwardedMessageData, String instructionsText, String sendButtonText, String sendToNewChatButtonText) {
      super();
      this.forwardedMessageData = forwardedMessageData;
      this.sendButtonText = sendButtonText;
      this.sendToNewChatButtonText = sendToNewChatButtonText;
      this.instructionsText = instructionsText;
   }

   @Override
   public String getInstructionsText() {
      return instructionsText;
   }

   @Override
   public String getSendButtonText() {
      return sendButtonText;
   }

   @Override
   public String getSendToNewChatButtonText() {
      return sendToNewChatButtonText;
   }

   /**
    * The printed label is MsgForward, not the class name.
    */
   public String toString() {
      return "MsgForward(forwardedMessageData=" + forwardedMessageData + ", sendButtonText=" + sendButtonText + ", sendToNewChatButtonText=" + sendToNewChatButtonText + ", instructionsText=" + instructionsText + ")";
   }

   public int hashCode() {
      // Combines the field hashes as ((data*31 + send)*31 + newChat)*31 + instructions, wrapping
      // on int overflow; hashes 1, 2, 3, 4 give 31, 1023, 31806 and then 31810. Each field is
      // dereferenced here, so all four must be non-null, whereas equals compares them with
      // null-tolerant areEqual.
      int result = forwardedMessageData.hashCode() * 31;
      result = ((result) + sendButtonText.hashCode()) * 31;
      result = ((result) + sendToNewChatButtonText.hashCode()) * 31;
      return instructionsText.hashCode() + result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ForwardMessagePicker)) {
         return false;
      } else {
         ForwardMessagePicker picker = (ForwardMessagePicker)other;
         if (!Intrinsics.areEqual(forwardedMessageData, picker.forwardedMessageData)) {
            return false;
         } else if (!Intrinsics.areEqual(sendButtonText, picker.sendButtonText)) {
            return false;
         } else if (!Intrinsics.areEqual(sendToNewChatButtonText, picker.sendToNewChatButtonText)) {
            return false;
         } else {
            return Intrinsics.areEqual(instructionsText, picker.instructionsText);
         }
      }
   }
}
