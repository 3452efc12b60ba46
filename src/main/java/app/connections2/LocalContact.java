/*
 * Value object for a contact on the device: an id, two names, a photo URI, phone numbers, emails
 * and initials. It is Parcelable so it can travel in intents, as inside SelectLocalContactsOutput.
 * CREATOR reads the fields in the order writeToParcel writes them, and equals, hashCode and
 * toString use all seven.
 */
package app.connections2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class LocalContact implements Parcelable {
    /**
     * The read order here must match writeToParcel exactly; reordering either side mixes up the
     * fields on read.
     */
    public static final Parcelable.Creator<LocalContact> CREATOR = new Parcelable.Creator<LocalContact>() {
        @Override
        public LocalContact createFromParcel(Parcel parcel) {
            int contactId = parcel.readInt();
            String primaryName = parcel.readString();
            String secondaryName = parcel.readString();
            String photoUri = parcel.readString();
            // The lists come back as new ArrayLists, not as the instances that were written.
            List<String> phoneNumbers = parcel.createStringArrayList();
            List<String> emails = parcel.createStringArrayList();
            // initials is read last and passed to the constructor, which rejects null.
            return new LocalContact(contactId, primaryName, secondaryName, photoUri, phoneNumbers, emails, parcel.readString());
        }

        @Override
        public LocalContact[] newArray(int size) {
            return new LocalContact[size];
        }
    };
    public final int contactId;
    public final List<String> emails;
    public final String initials;
    public final String photoUri;
    public final List<String> phoneNumbers;
    public final String primaryName;
    public final String secondaryName;

    /**
     * The names and photo URI may be null; the two lists and the initials must not be.
     */
    public LocalContact(int i, String str, String str2, String str3, List<String> list, List<String> list2, String str4) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "phoneNumbers");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list2, "emails");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str4, "initials");
        this.contactId = i;
        this.primaryName = str;
        this.secondaryName = str2;
        this.photoUri = str3;
        this.phoneNumbers = list;
        this.emails = list2;
        this.initials = str4;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // 0 means no special objects, such as file descriptors, are written.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalContact)) {
            return false;
        }
        LocalContact localContact = (LocalContact) obj;
        // The lists are compared element by element, so two contacts holding equal but separate
        // lists are equal.
        return this.contactId == localContact.contactId && kotlin.jvm.internal.Intrinsics.areEqual(this.primaryName, localContact.primaryName) && kotlin.jvm.internal.Intrinsics.areEqual(this.secondaryName, localContact.secondaryName) && kotlin.jvm.internal.Intrinsics.areEqual(this.photoUri, localContact.photoUri) && kotlin.jvm.internal.Intrinsics.areEqual(this.phoneNumbers, localContact.phoneNumbers) && kotlin.jvm.internal.Intrinsics.areEqual(this.emails, localContact.emails) && kotlin.jvm.internal.Intrinsics.areEqual(this.initials, localContact.initials);
    }

    @Override
    public final int hashCode() {
        // Null strings add 0, and each step multiplies by 31. Example: id 2, null names and photo,
        // empty lists (hash 1) and initials "A" (65) give 1775008419; larger values wrap around in
        // int arithmetic.
        int i = this.contactId * 31;
        String str = this.primaryName;
        int hashCode = (i + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.secondaryName;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.photoUri;
        return this.initials.hashCode() + ((((hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31 + this.phoneNumbers.hashCode()) * 31) + this.emails.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // Labels contactId as id in the text.
        return new StringBuilder("LocalContact(id=").append(this.contactId).append(", primaryName=").append(this.primaryName)
                .append(", secondaryName=").append(this.secondaryName).append(", photoUri=").append(this.photoUri).append(", phoneNumbers=")
                .append(this.phoneNumbers).append(", emails=").append(this.emails).append(", initials=").append(this.initials).append(")").toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "out");
        // Write order: the id, three strings, two string lists, then initials; CREATOR relies on
        // this order.
        parcel.writeInt(this.contactId);
        parcel.writeString(this.primaryName);
        parcel.writeString(this.secondaryName);
        parcel.writeString(this.photoUri);
        parcel.writeStringList(this.phoneNumbers);
        parcel.writeStringList(this.emails);
        parcel.writeString(this.initials);
    }
}
