/*
 * Picker mode for sending a patient file. It holds the file details and the three texts shown on
 * the picker screen. equals, hashCode and toString cover all four fields, so two instances built
 * from equal values compare equal.
 */
package app.ui.conversationpicker;

import app.ui2.PickerType;

import kotlin.jvm.internal.Intrinsics;


import nz.co.dravonia.app.infrastructure.models.PatientFileDetails;

public final class PatientFilePicker extends PickerType {
   public final PatientFileDetails patientFileDetails;
   public final String sendButtonText;
   public final String sendToNewChatButtonText;
   public final String instructionsText;

   /**
    * instructionsText is the second constructor argument but the last field in toString, hashCode
    * and equals.
    */
   public PatientFilePicker(PatientFileDetails patientFileDetails, String instructionsText, String sendButtonText, String sendToNewChatButtonText) {
      super();
      this.patientFileDetails = patientFileDetails;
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
    * Printed under the label PatientFile.
    */
   public String toString() {
      return "PatientFile(patientFileDetails=" + patientFileDetails + ", sendButtonText=" + sendButtonText + ", sendToNewChatButtonText=" + sendToNewChatButtonText + ", instructionsText=" + instructionsText + ")";
   }

   public int hashCode() {
      // Result is ((details*31 + send)*31 + newChat)*31 + instructions over each field's hash,
      // wrapping on overflow; hashes 2, 0, 0, 1 give 62, 1922, 59582 and then 59583. Every field
      // must be non-null here, unlike in equals.
      int result = patientFileDetails.hashCode() * 31;
      result = ((result) + sendButtonText.hashCode()) * 31;
      result = ((result) + sendToNewChatButtonText.hashCode()) * 31;
      return instructionsText.hashCode() + result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PatientFilePicker)) {
         return false;
      } else {
         PatientFilePicker picker = (PatientFilePicker)other;
         if (!Intrinsics.areEqual(patientFileDetails, picker.patientFileDetails)) {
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
