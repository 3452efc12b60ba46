/*
 * Picker mode for sending new patient media. It keeps the patient data and the picker's three
 * screen texts, and compares, hashes and prints by all four values.
 */
package app.ui.conversationpicker;

import app.ui2.PickerType;

import kotlin.jvm.internal.Intrinsics;


import nz.co.dravonia.app.ui.camera.NewMediaPatientData;

public final class PatientMediaPicker extends PickerType {
   public final NewMediaPatientData patientData;
   public final String sendButtonText;
   public final String sendToNewChatButtonText;
   public final String instructionsText;

   /**
    * The argument order puts instructionsText second, while toString, hashCode and equals put it
    * last.
    */
   public PatientMediaPicker(NewMediaPatientData patientData, String instructionsText, String sendButtonText, String sendToNewChatButtonText) {
      super();
      this.patientData = patientData;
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
    * Labelled PatientMedia when printed.
    */
   public String toString() {
      return "PatientMedia(patientData=" + patientData + ", sendButtonText=" + sendButtonText + ", sendToNewChatButtonText=" + sendToNewChatButtonText + ", instructionsText=" + instructionsText + ")";
   }

   public int hashCode() {
      // Folds the four field hashes in order with a factor of 31; hashes 0, 1, 1, 1 give 0, 31,
      // 992 and then 993. It calls hashCode on each field, so none may be null, while equals
      // accepts nulls.
      int result = patientData.hashCode() * 31;
      result = ((result) + sendButtonText.hashCode()) * 31;
      result = ((result) + sendToNewChatButtonText.hashCode()) * 31;
      return instructionsText.hashCode() + result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PatientMediaPicker)) {
         return false;
      } else {
         PatientMediaPicker picker = (PatientMediaPicker)other;
         if (!Intrinsics.areEqual(patientData, picker.patientData)) {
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
