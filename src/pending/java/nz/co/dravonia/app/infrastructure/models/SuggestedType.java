package nz.co.dravonia.app.infrastructure.models;

import android.os.Parcel;
import android.os.Parcelable;

import annotations.JsonAliasAnnotation;

import common.CollectionHelpers;

import enums.EnumEntryList;

public enum SuggestedType implements Parcelable {
   @JsonAliasAnnotation("Chat") CHAT,
   @JsonAliasAnnotation("Connection") CONNECTION,
   @JsonAliasAnnotation("Colleagues") COLLEAGUES,
   @JsonAliasAnnotation("Department") DEPARTMENT,
   @JsonAliasAnnotation("Random") RANDOM;

   private static final EnumEntryList $ENTRIES = CollectionHelpers.entriesOf(values());
   /**
    * Android looks up this static CREATOR field to rebuild the type from a Parcel.
    */
   public static final Parcelable.Creator<SuggestedType> CREATOR = new SuggestedType.Creator();

   public static EnumEntryList getEntries() {
      return $ENTRIES;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      // Written by name, so reader and writer must agree on constant names.
      out.writeString(this.name());
   }

   public static final class Creator implements Parcelable.Creator<SuggestedType> {
      @Override
      public final SuggestedType createFromParcel(Parcel parcel) {
         // A null string makes valueOf throw NullPointerException; an unknown name throws
         // IllegalArgumentException.
         return SuggestedType.valueOf(parcel.readString());
      }

      @Override
      public final SuggestedType[] newArray(int size) {
         return new SuggestedType[size];
      }
   }
}
