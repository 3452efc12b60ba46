/*
 * Parcelable value naming the media item to show and whether the remove option is offered, with
 * value-based equals and hashCode. The parcel format is the id string followed by an int, 1 for
 * true and 0 for false, and CREATOR reads the fields back in that same order.
 */
package app.media.details;

import app.ui.conversation.ConversationScreensKt;
import android.os.Parcel;
import android.os.Parcelable;

public final class MediaDetailsInputData implements Parcelable {
   public final String mediaId;
   public final boolean showRemoveOption;
   public static final Parcelable.Creator<MediaDetailsInputData> CREATOR = new Parcelable.Creator<MediaDetailsInputData>() {
      @Override
      public MediaDetailsInputData createFromParcel(Parcel parcel) {
         // The fields are read in the order writeToParcel writes them; any non-zero int reads as
         // true.
         return new MediaDetailsInputData(parcel.readString(), parcel.readInt() != 0);
      }

      @Override
      public MediaDetailsInputData[] newArray(int size) {
         return new MediaDetailsInputData[size];
      }
   };

   public MediaDetailsInputData(String mediaId, boolean showRemoveOption) {
      // mediaId must be non-null, and hashCode dereferences it without a check.
      ConversationScreensKt.checkParameterNotNull(mediaId, "mediaId");
      this.mediaId = mediaId;
      this.showRemoveOption = showRemoveOption;
   }

   @Override
   public String toString() {
      return "MediaDetailsInputData(mediaId=" + this.mediaId + ", showRemoveOption=" + this.showRemoveOption + ')';
   }

   @Override
   public int hashCode() {
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false; an id hashing to 5
      // with the flag true gives 5 * 31 + 1231 = 1386.
      return this.mediaId.hashCode() * 31 + (this.showRemoveOption ? 1231 : 1237);
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         if (other instanceof MediaDetailsInputData) {
            MediaDetailsInputData data = (MediaDetailsInputData)other;
            if (ConversationScreensKt.areEqual(this.mediaId, data.mediaId) && this.showRemoveOption == data.showRemoveOption) {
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
      // No file descriptors are written, so no content flags are reported.
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      ConversationScreensKt.checkParameterNotNull(out, "out");
      out.writeString(this.mediaId);
      out.writeInt(this.showRemoveOption ? 1 : 0);
   }
}
