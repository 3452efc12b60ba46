package app.media.details;

import app.ui.conversation.ConversationScreensKt;
import android.os.Parcel;
import android.os.Parcelable;

import nz.co.dravonia.app.infrastructure.models.PatientData;

/**
 * Parcelable result of the media details screen: the id of a removed media item and updated
 * patient data, either of which may be null. The parcel holds the id string, then an int presence
 * marker, then the PatientData's own fields only when the marker is 1. equals and hashCode compare
 * both fields by value, so two results with the same id and equal patient data match.
 */
public final class MediaDetailsOutputData implements Parcelable {
   public final String removedMediaId;
   public final PatientData updatedPatientData;
   public static final Parcelable.Creator<MediaDetailsOutputData> CREATOR = new Parcelable.Creator<MediaDetailsOutputData>() {
      @Override
      public MediaDetailsOutputData createFromParcel(Parcel parcel) {
         // A 0 marker means no PatientData was written, so nothing more is read; any other value
         // hands the rest of the parcel to PatientData.CREATOR.
         return new MediaDetailsOutputData(parcel.readString(), parcel.readInt() == 0 ? null : PatientData.CREATOR.createFromParcel(parcel));
      }

      @Override
      public MediaDetailsOutputData[] newArray(int size) {
         return new MediaDetailsOutputData[size];
      }
   };

   public MediaDetailsOutputData(String removedMediaId, PatientData updatedPatientData) {
      // Both fields are nullable and stored as given, without checks.
      this.removedMediaId = removedMediaId;
      this.updatedPatientData = updatedPatientData;
   }

   @Override
   public String toString() {
      return "MediaDetailsOutputData(removedMediaId=" + this.removedMediaId + ", updatedPatientData=" + this.updatedPatientData + ')';
   }

   @Override
   public int hashCode() {
      // A null field counts as 0, so a result with both fields null hashes to 0.
      int patientHash = 0;
      int idHash;
      if (this.removedMediaId == null) {
         idHash = 0;
      } else {
         idHash = this.removedMediaId.hashCode();
      }

      if (this.updatedPatientData != null) {
         patientHash = this.updatedPatientData.hashCode();
      }

      // For example, a null id with a patient hash of 7 gives 0 * 31 + 7 = 7.
      return idHash * 31 + patientHash;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         if (other instanceof MediaDetailsOutputData) {
            MediaDetailsOutputData data = (MediaDetailsOutputData)other;
            if (ConversationScreensKt.areEqual(this.removedMediaId, data.removedMediaId) && ConversationScreensKt.areEqual(this.updatedPatientData, data.updatedPatientData)) {
               result = true;
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      ConversationScreensKt.checkParameterNotNull(out, "out");
      out.writeString(this.removedMediaId);
      PatientData patientData = this.updatedPatientData;
      // The marker is needed because PatientData writes its fields inline, so without it a reader
      // could not tell an absent object from a present one.
      if (patientData == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         patientData.writeToParcel(out, flags);
      }

   }
}
