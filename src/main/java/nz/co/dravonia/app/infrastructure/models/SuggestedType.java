/*
 * Suggestion sources that Gson reads by their SerializedName and that Android passes between
 * components as a Parcelable.
 */
package nz.co.dravonia.app.infrastructure.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SuggestedType implements Parcelable {
   @SerializedName("Chat") CHAT,
   @SerializedName("Connection") CONNECTION,
   @SerializedName("Colleagues") COLLEAGUES,
   @SerializedName("Department") DEPARTMENT,
   @SerializedName("Random") RANDOM;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   public static final Parcelable.Creator<SuggestedType> CREATOR = new SuggestedType.Creator();

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   @Override
   public int describeContents() {
      // No file descriptors are written, so the contents flag is 0.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      // Writes name(), not the SerializedName value, so COLLEAGUES travels in a parcel as
      // "COLLEAGUES". Renaming a constant stops older parcels from being read.
      out.writeString(this.name());
   }

   public static final class Creator implements Parcelable.Creator<SuggestedType> {
      @Override
      public final SuggestedType createFromParcel(Parcel parcel) {
         // valueOf throws IllegalArgumentException for a name with no matching constant, and
         // NullPointerException if the string read is null.
         return SuggestedType.valueOf(parcel.readString());
      }

      @Override
      public final SuggestedType[] newArray(int size) {
         return new SuggestedType[size];
      }
   }
}
