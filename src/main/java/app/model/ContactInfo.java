/*
 * Holds one contact's fields, compares two contacts field by field in isSameAs, and hashes by
 * contactId alone.
 */
package app.model;

import android.net.Uri;

import app.contactfields.ContactName;
import app.contactfields.ContactOrganization;

import java.util.List;

public final class ContactInfo {
    public String displayName;
    public String firstName;
    public List nicknames;
    public ContactName status;
    public boolean starred;
    /**
     * This is the only field hashCode uses, so contacts that isSameAs treats as equal always share
     * a hash code.
     */
    public int contactId;
    public List emails;
    public String lookupKey;
    public List organizations;
    public List phones;
    public List addresses;
    public List relations;
    public List events;
    public String label;
    public Uri photoUri;
    public ContactOrganization structuredName;
    public List websites;

    /**
     * Every reference field except label, photoUri, status and structuredName must be non-null on
     * this side, or the equals call on it
     * throws NullPointerException.
     */
    public final boolean isSameAs(Object o) {
        // This flag is used only by the final label comparison; every earlier mismatch returns
        // directly.
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class otherClass = o.getClass();
            // An exact class match is used here rather than instanceof. Because ContactInfo is
            // final, this only turns away objects of other types.
            if (ContactInfo.class == otherClass) {
                ContactInfo other = (ContactInfo) o;
                // The id is compared first. For example, contacts with ids 3 and 4 return false
                // here before any list is compared.
                if (contactId != other.contactId) {
                    return false;
                }
                // Lists are compared with List.equals, element by element and in order, so the
                // same nicknames in a different order count as a difference.
                if (!nicknames.equals(other.nicknames)) {
                    return false;
                }
                if (!emails.equals(other.emails)) {
                    return false;
                }
                if (!organizations.equals(other.organizations)) {
                    return false;
                }
                if (!phones.equals(other.phones)) {
                    return false;
                }
                if (!addresses.equals(other.addresses)) {
                    return false;
                }
                if (!relations.equals(other.relations)) {
                    return false;
                }
                if (!events.equals(other.events)) {
                    return false;
                }
                if (!websites.equals(other.websites)) {
                    return false;
                }
                // The string fields are compared with equals and are case-sensitive, so "Ann" and
                // "ann" do not match.
                if (!displayName.equals(other.displayName)) {
                    return false;
                }
                if (!firstName.equals(other.firstName)) {
                    return false;
                }
                if (!lookupKey.equals(other.lookupKey)) {
                    return false;
                }
                if (photoUri == null ? other.photoUri != null : !photoUri.equals(other.photoUri)) {
                    return false;
                }
                if (status == null ? other.status != null : !status.equals(other.status)) {
                    return false;
                }
                if (structuredName == null ? other.structuredName != null
                        : !structuredName.equals(other.structuredName)) {
                    return false;
                }
                // The starred flag is compared only after all reference fields have matched.
                if (starred != other.starred) {
                    return false;
                }
                // label, like photoUri, status and structuredName, is compared null-safely, so two
                // null labels count as equal.
                String label = this.label;
                String otherLabel = other.label;
                if (label == null) {
                    if (otherLabel != null) {
                        result = false;
                    }
                } else {
                    result = label.equals(otherLabel);
                }
                return result;
            }
        }
        // Reached when o is null or belongs to another class.
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        // Equality is delegated in full to isSameAs, which is consistent with hashCode because
        // both depend on contactId.
        return isSameAs(o);
    }

    @Override
    public final int hashCode() {
        return contactId;
    }
}
