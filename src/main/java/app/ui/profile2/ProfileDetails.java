/*
 * Carries a profile's image URL, first name and last name as an immutable Parcelable value, and
 * any of the three may be null. Equality and hashing cover all three fields, and
 * withProfileImageUrl makes a copy with only the URL replaced. Writing to and reading from a
 * parcel use one fixed field order, so the two must change together.
 */
package app.ui.profile2;

import app.ui.conversation.ConversationScreensKt;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileDetails implements Parcelable {

    public final String profileImageUrl;

    public final String firstName;

    public final String lastName;

    public ProfileDetails(String str, String str2, String str3) {
        this.profileImageUrl = str;
        this.firstName = str2;
        this.lastName = str3;
    }

    /**
     * Builds a new instance rather than changing the given one and keeps its names; passing null
     * as str gives details with no image URL, which is what the image load listener does on
     * failure.
     */
    public static ProfileDetails withProfileImageUrl(ProfileDetails profileDetails, String str) {
        String str2 = profileDetails.firstName;
        String str3 = profileDetails.lastName;
        profileDetails.getClass();
        return new ProfileDetails(str, str2, str3);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // Zero declares no file descriptors or other special objects in the parcel, which holds
        // only strings.
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileDetails)) {
            return false;
        }
        ProfileDetails profileDetails = (ProfileDetails) obj;
        String str = profileDetails.profileImageUrl;
        String str2 = this.profileImageUrl;
        if (!ConversationScreensKt.areEqual(str2, str)) {
            return false;
        }
        String str3 = this.firstName;
        String str4 = profileDetails.firstName;
        if (!ConversationScreensKt.areEqual(str3, str4)) {
            return false;
        }
        String str6 = profileDetails.lastName;
        String str7 = this.lastName;
        if (!ConversationScreensKt.areEqual(str7, str6)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode;
        String str = this.profileImageUrl;
        // Folds the three fields in order with multiplier 31, each null counting as 0: hash =
        // (h(url) * 31 + h(first)) * 31 + h(last), so details with all fields null hash to 0.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.firstName;
        int hashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.lastName;
        if (str3 == null) {
            hashCode = 0;
        } else {
            hashCode = str3.hashCode();
        }
        return hashCode2 + hashCode;
    }

    @Override // java.lang.Object
    public final String toString() {
        return new StringBuilder("Details(profileImageURL=").append(this.profileImageUrl)
                .append(", firstName=").append(this.firstName).append(", lastName=").append(this.lastName).append(")").toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        ConversationScreensKt.checkParameterNotNull(parcel, "out");
        // Nulls are written as they are, since writeString accepts null, so a null name or URL
        // survives the round trip.
        parcel.writeString(this.profileImageUrl);
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
    }

    public static final Parcelable.Creator<ProfileDetails> CREATOR = new Parcelable.Creator<ProfileDetails>() {
        @Override
        public ProfileDetails createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Same order as writeToParcel: URL, first name, last name.
            return new ProfileDetails(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public ProfileDetails[] newArray(int size) {
            // Returns an array of the requested size whose slots all start null.
            return new ProfileDetails[size];
        }
    };
}
