/*
 * Immutable value for one connection request row: the other person's ids, name, optional verified
 * profession, badge, photo and initials, plus the loading and accepted state flags. State changes
 * go through copy, which builds a new instance that keeps every identity and display field and
 * swaps in new flag values. equals and hashCode cover all nine fields, so two instances match only
 * when every field matches, including both flags.
 */
package app.connections2;


public final class ContactRequest {
    public final String connectionId;
    public final String contactId;
    public final String firstAndLastName;
    public final String verifiedProfessionName;
    /**
     * Nullable; passed to the avatar view exactly as stored.
     */
    public final Integer badgeRes;
    public final String photoUri;
    public final String initials;
    /**
     * True while an action on this request is in progress; the adapter shows it through the
     * holder's setLoading.
     */
    public final boolean loading;
    /**
     * Three states. When it is null, the adapter leaves the action buttons alone. Any non-null
     * value hides the buttons, and only true shows the connected label.
     */
    public final Boolean accepted;

    /**
     * Only contactId and firstAndLastName are checked for null here; connectionId and the other
     * reference fields may be null.
     */
    public ContactRequest(String connectionId, String contactId, String firstAndLastName, String verifiedProfessionName, Integer badgeRes, String photoUri, String initials, boolean loading, Boolean accepted) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactId, "contactId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstAndLastName, "firstAndLastName");
        this.connectionId = connectionId;
        this.contactId = contactId;
        this.firstAndLastName = firstAndLastName;
        this.verifiedProfessionName = verifiedProfessionName;
        this.badgeRes = badgeRes;
        this.photoUri = photoUri;
        this.initials = initials;
        this.loading = loading;
        this.accepted = accepted;
    }

    /**
     * loading always comes from the argument. accepted comes from the argument unless bit 0x100 is
     * set; no other bit has any effect. For example, copy(r, true, null, 256) keeps r.accepted
     * with loading true, and copy(r, false, Boolean.TRUE, 0) sets accepted to true.
     */
    public static ContactRequest copy(ContactRequest contactRequest, boolean loading, Boolean accepted, int mask) {
        String connectionId = contactRequest.connectionId;
        String contactId = contactRequest.contactId;
        String firstAndLastName = contactRequest.firstAndLastName;
        String verifiedProfessionName = contactRequest.verifiedProfessionName;
        Integer badgeRes = contactRequest.badgeRes;
        String photoUri = contactRequest.photoUri;
        String initials = contactRequest.initials;
        // Bit 0x100 of the mask keeps the current accepted value.
        if((mask & 256) != 0) {
            accepted = contactRequest.accepted;
        }
        Boolean newAccepted = accepted;
        contactRequest.getClass();
        // Unlike the constructor, this path also rejects a null connectionId.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectionId, "connectionId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contactId, "contactId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstAndLastName, "firstAndLastName");
        return new ContactRequest(connectionId, contactId, firstAndLastName, verifiedProfessionName, badgeRes, photoUri, initials, loading, newAccepted);
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof ContactRequest)) {
            return false;
        }
        ContactRequest contactRequest = (ContactRequest) obj;
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.connectionId, contactRequest.connectionId)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.contactId, contactRequest.contactId)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.firstAndLastName, contactRequest.firstAndLastName)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.verifiedProfessionName, contactRequest.verifiedProfessionName)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.badgeRes, contactRequest.badgeRes)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.photoUri, contactRequest.photoUri)) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.initials, contactRequest.initials)) {
            return false;
        }
        if(this.loading != contactRequest.loading) {
            return false;
        }
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.accepted, contactRequest.accepted)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 chain over the fields in declaration order, with 0 for
        // each null optional field. loading adds the Boolean.hashCode values, 1231 for true and
        // 1237 for false.
        int nameHash = (((this.connectionId.hashCode() * 31 + this.contactId.hashCode()) * 31) + this.firstAndLastName.hashCode()) * 31;
        String professionName = this.verifiedProfessionName;
        int withProfession = (nameHash + (professionName == null ? 0 : professionName.hashCode())) * 31;
        Integer badge = this.badgeRes;
        int withBadge = (withProfession + (badge == null ? 0 : badge.hashCode())) * 31;
        String photo = this.photoUri;
        int withPhoto = (withBadge + (photo == null ? 0 : photo.hashCode())) * 31;
        String initialsValue = this.initials;
        int withLoading = (((withPhoto + (initialsValue == null ? 0 : initialsValue.hashCode())) * 31) + (this.loading ? 1231 : 1237)) * 31;
        Boolean acceptedValue = this.accepted;
        return  withLoading + (acceptedValue != null ? acceptedValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ContactRequest(connectionId=" + this.connectionId + ", contactId=" + this.contactId + ", firstAndLastName=" + this.firstAndLastName + ", verifiedProfessionName=" + this.verifiedProfessionName + ", badgeRes=" + this.badgeRes + ", photoUri=" + this.photoUri + ", initials=" + this.initials + ", loading=" + this.loading + ", accepted=" + this.accepted + ")";
    }
}
