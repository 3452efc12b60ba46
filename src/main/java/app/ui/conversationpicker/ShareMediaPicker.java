/*
 * Picker mode for sharing a media item. It stores the media and the three texts for the picker
 * screen, with value-based equals, hashCode and toString over all four.
 */
package app.ui.conversationpicker;

import app.ui2.PickerType;

import kotlin.jvm.internal.Intrinsics;


import nz.co.dravonia.app.infrastructure.models.MediaModel;

public final class ShareMediaPicker extends PickerType {
   public final MediaModel media;
   public final String sendButtonText;
   public final String sendToNewChatButtonText;
   public final String instructionsText;

   /**
    * Note the argument order: instructionsText comes second here but last in toString, hashCode
    * and equals.
    */
   public ShareMediaPicker(MediaModel media, String instructionsText, String sendButtonText, String sendToNewChatButtonText) {
      super();
      this.media = media;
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
    * Printed with the label ShareMedia.
    */
   public String toString() {
      return "ShareMedia(media=" + media + ", sendButtonText=" + sendButtonText + ", sendToNewChatButtonText=" + sendToNewChatButtonText + ", instructionsText=" + instructionsText + ")";
   }

   public int hashCode() {
      // Equals ((media*31 + send)*31 + newChat)*31 + instructions over the field hashes; hashes 1,
      // 1, 0, 5 give 31, 992, 30752 and then 30757. Every field must be non-null here.
      int result = media.hashCode() * 31;
      result = ((result) + sendButtonText.hashCode()) * 31;
      result = ((result) + sendToNewChatButtonText.hashCode()) * 31;
      return instructionsText.hashCode() + result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShareMediaPicker)) {
         return false;
      } else {
         ShareMediaPicker picker = (ShareMediaPicker)other;
         if (!Intrinsics.areEqual(media, picker.media)) {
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
