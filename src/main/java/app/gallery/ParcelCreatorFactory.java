/*
 * One Parcelable.Creator shared by three types and chosen by the type number given at
 * construction: 0 builds GalleryData, 1 builds NotificationBroadcastData, and any other value
 * builds ProfileDetails. newArray uses the same switch, so a factory's arrays always match the
 * objects it reads.
 */
package app.gallery;

import app.ui.conversation.ConversationScreensKt;
import app.notifications2.NotificationBroadcastData;
import app.ui.profile2.ProfileDetails;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreatorFactory
implements Parcelable.Creator {
    public final int type;

    public ParcelCreatorFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                ConversationScreensKt.checkParameterNotNull(parcel, "parcel");
                return new GalleryData(parcel.createStringArrayList(), parcel.readInt() != 0);
            }
            case 1: {
                ConversationScreensKt.checkParameterNotNull(parcel, "parcel");
                // Reads two strings and then an int, in that order.
                return new NotificationBroadcastData(parcel.readString(), parcel.readString(), parcel.readInt());
            }
            default: {
                ConversationScreensKt.checkParameterNotNull(parcel, "parcel");
                return new ProfileDetails(parcel.readString(), parcel.readString(), parcel.readString());
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0: {
                return new GalleryData[size];
            }
            case 1: {
                return new NotificationBroadcastData[size];
            }
            default: {
                return new ProfileDetails[size];
            }
        }
    }
}
