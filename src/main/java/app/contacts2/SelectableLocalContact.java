/*
 * Immutable value for one contact in a selectable list: two selection flags, an id, names, a
 * photo, initials, phone numbers and emails. equals, hashCode and toString cover all nine fields,
 * so two instances are equal only when every field matches, and ContactDiffCallback and the state
 * flow updates depend on this. Because every field is final, a selection change means building a
 * copy, as ContactsViewModel.toggleContact does.
 */
package app.contacts2;

import java.util.List;

import app.ui.conversation.ConversationScreensKt;


public final class SelectableLocalContact {
    public final List emails;
    public final int id;
    public final boolean isPreSelected;
    public final boolean isSelected;
    public final String photoUri;
    public final String initials;
    public final String primaryName;
    public final List phoneNumbers;
    public final String secondaryName;

    /**
     * phoneNumbers and emails must not be null; the four string fields may be null, which equals
     * and hashCode allow for and the adapter replaces with empty text.
     */
    public SelectableLocalContact(boolean isSelected, boolean isPreSelected, int id, String primaryName, String secondaryName, String photoUri, String initials, List phoneNumbers, List emails) {
        ConversationScreensKt.checkParameterNotNull(phoneNumbers, "phoneNumbers");
        ConversationScreensKt.checkParameterNotNull(emails, "emails");
        this.isSelected = isSelected;
        this.isPreSelected = isPreSelected;
        this.id = id;
        this.primaryName = primaryName;
        this.secondaryName = secondaryName;
        this.photoUri = photoUri;
        this.initials = initials;
        this.phoneNumbers = phoneNumbers;
        this.emails = emails;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectableLocalContact)) {
            return false;
        }
        SelectableLocalContact other = (SelectableLocalContact) obj;
        return this.isSelected == other.isSelected && this.isPreSelected == other.isPreSelected && this.id == other.id && ConversationScreensKt.areEqual(this.primaryName, other.primaryName) && ConversationScreensKt.areEqual(this.secondaryName, other.secondaryName) && ConversationScreensKt.areEqual(this.photoUri, other.photoUri) && ConversationScreensKt.areEqual(this.initials, other.initials) && ConversationScreensKt.areEqual(this.phoneNumbers, other.phoneNumbers) && ConversationScreensKt.areEqual(this.emails, other.emails);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectableLocalContact(isSelected=");
        sb.append(this.isSelected);
        sb.append(", isPreSelected=");
        sb.append(this.isPreSelected);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", primaryName=");
        sb.append(this.primaryName);
        sb.append(", secondaryName=");
        sb.append(this.secondaryName);
        sb.append(", photoUri=");
        sb.append(this.photoUri);
        sb.append(", initials=");
        sb.append(this.initials);
        sb.append(", phoneNumbers=");
        sb.append(this.phoneNumbers);
        sb.append(", emails=");
        return sb.append(this.emails).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Each boolean hashes as 1231 for true and 1237 for false, and every field is folded in as
        // h = h * 31 + fieldHash, with null strings counting as 0. Example: isSelected true,
        // isPreSelected false and id 5 give ((1231 * 31 + 1237) * 31 + 5) = 39398 * 31 + 5 =
        // 1221343, which is multiplied by 31 again before primaryName is added. int overflow
        // simply wraps.
        int m = (((((this.isSelected ? 1231 : 1237) * 31) + (this.isPreSelected ? 1231 : 1237)) * 31) + this.id) * 31;
        String str = this.primaryName;
        int m2 = (m + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.secondaryName;
        int m3 = (m2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.photoUri;
        int m4 = (m3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.initials;
        // The last terms are phoneNumbers and then emails; both are non-null because of the
        // constructor check, so their hashCode calls need no null guard.
        return this.emails.hashCode() + ((m4 + (str4 != null ? str4.hashCode() : 0)) * 31 + this.phoneNumbers.hashCode()) * 31;
    }
}
