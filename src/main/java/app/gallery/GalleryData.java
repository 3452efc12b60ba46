/*
 * Parcelable value that carries a list of local file paths and a flag saying whether those files
 * should be deleted. writeToParcel writes the list first and then the flag as an int. CREATOR and
 * ParcelCreatorFactory type 0 both read back in that same order, so a field change has to reach
 * all three together.
 */
package app.gallery;

import app.ui.conversation.ConversationScreensKt;
import android.os.Parcel;
import android.os.Parcelable;


import java.util.List;

public final class GalleryData
implements Parcelable {
    /**
     * Reads in the order writeToParcel writes: the string list first, then the int flag.
     */
    public static final Parcelable.Creator<GalleryData> CREATOR = new Parcelable.Creator<GalleryData>() {
        @Override
        public GalleryData createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel writes.
            return new GalleryData(parcel.createStringArrayList(), parcel.readInt() != 0);
        }

        @Override
        public GalleryData[] newArray(int size) {
            return new GalleryData[size];
        }
    };
    public final List localFiles;
    public final boolean deleteLocalFiles;

    public GalleryData(List localFiles, boolean deleteLocalFiles) {
        ConversationScreensKt.checkParameterNotNull(localFiles, "localFiles");
        this.localFiles = localFiles;
        this.deleteLocalFiles = deleteLocalFiles;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GalleryData)) {
            return false;
        }
        GalleryData other = (GalleryData) object;
        if (!ConversationScreensKt.areEqual(this.localFiles, other.localFiles)) {
            return false;
        }
        return this.deleteLocalFiles == other.deleteLocalFiles;
    }

    @Override
    public final int hashCode() {
        // Example: an empty list hashes to 1 under the List contract, so with the flag true the
        // result is 31 + 1231 = 1262.
        return this.localFiles.hashCode() * 31 + (this.deleteLocalFiles ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "GalleryData(localFiles=" + this.localFiles + ", deleteLocalFiles=" + this.deleteLocalFiles + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ConversationScreensKt.checkParameterNotNull(parcel, "out");
        parcel.writeStringList(this.localFiles);
        parcel.writeInt(this.deleteLocalFiles ? 1 : 0);
    }
}
