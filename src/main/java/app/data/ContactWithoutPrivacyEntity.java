/*
 * Carries one contact's profile, presence, connection and block state as an immutable value, with
 * equality, hashing and text output spanning all sixteen fields. The constructor sends five of
 * them to the not-null check; the other eleven may be null, and hashCode folds a null to 0. Two
 * entities are equal only when every field matches, so a change to any single field, even the
 * profile picture or the do-not-disturb end time, makes a different value.
 */
package app.data;



import app.ui.conversation.ConversationScreensKt;

import java.util.Date;
import java.util.List;

import nz.co.dravonia.app.infrastructure.models.Block;
import nz.co.dravonia.app.infrastructure.models.Connection;
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;

public final class ContactWithoutPrivacyEntity {
    public final String contactId;
    public final String title;
    public final String firstName;
    public final String lastName;
    public final String legalFirstName;
    public final boolean isOnCall;
    public final String profilePic;
    /**
     * Raw List; compared and hashed through the list's own equals and hashCode, so the same
     * workspaces in another order count as different.
     */
    public final List workspaces;
    /**
     * May be null; equals and hashCode treat null as a value of its own.
     */
    public final Date doNotDisturbToUtc;
    public final Connection connection;
    public final LocalConnectionState localConnectionState;
    public final Block blockedByMe;
    public final Block blockedMe;
    public final BlockState localBlockState;
    public final VerificationStatus identityVerificationStatus;
    public final List professions;

    /**
     * The contactId check is labelled "id", the same label toString uses, so messages and output
     * name it id rather than contactId.
     */
    public ContactWithoutPrivacyEntity(String contactId, String title, String firstName, String lastName, String legalFirstName, boolean isOnCall, String profilePic, List workspaces, Date doNotDisturbToUtc, Connection connection, LocalConnectionState localConnectionState, Block blockedByMe, Block blockedMe, BlockState localBlockState, VerificationStatus identityVerificationStatus, List professions) {
        ConversationScreensKt.checkParameterNotNull(contactId, "id");
        ConversationScreensKt.checkParameterNotNull(firstName, "firstName");
        ConversationScreensKt.checkParameterNotNull(lastName, "lastName");
        ConversationScreensKt.checkParameterNotNull(localConnectionState, "localConnectionState");
        ConversationScreensKt.checkParameterNotNull(localBlockState, "localBlockState");
        this.contactId = contactId;
        this.title = title;
        this.firstName = firstName;
        this.lastName = lastName;
        this.legalFirstName = legalFirstName;
        this.isOnCall = isOnCall;
        this.profilePic = profilePic;
        this.workspaces = workspaces;
        this.doNotDisturbToUtc = doNotDisturbToUtc;
        this.connection = connection;
        this.localConnectionState = localConnectionState;
        this.blockedByMe = blockedByMe;
        this.blockedMe = blockedMe;
        this.localBlockState = localBlockState;
        this.identityVerificationStatus = identityVerificationStatus;
        this.professions = professions;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result;
        result = true;
        // The same reference returns true at once without reading any field.
        if (this != object) {
            if (!(object instanceof ContactWithoutPrivacyEntity)) {
                result = false;
            } else {
                ContactWithoutPrivacyEntity other = (ContactWithoutPrivacyEntity) object;
                // Checks run in field declaration order and stop at the first mismatch;
                // localConnectionState, localBlockState and identityVerificationStatus are
                // compared by reference with ==, the rest through areEqual.
                if (ConversationScreensKt.areEqual(this.contactId, other.contactId) && ConversationScreensKt.areEqual(this.title, other.title) && ConversationScreensKt.areEqual(this.firstName, other.firstName) && ConversationScreensKt.areEqual(this.lastName, other.lastName) && ConversationScreensKt.areEqual(this.legalFirstName, other.legalFirstName) && this.isOnCall == other.isOnCall && ConversationScreensKt.areEqual(this.profilePic, other.profilePic) && ConversationScreensKt.areEqual(this.workspaces, other.workspaces) && ConversationScreensKt.areEqual(this.doNotDisturbToUtc, other.doNotDisturbToUtc) && ConversationScreensKt.areEqual(this.connection, other.connection) && this.localConnectionState == other.localConnectionState && ConversationScreensKt.areEqual(this.blockedByMe, other.blockedByMe) && ConversationScreensKt.areEqual(this.blockedMe, other.blockedMe) && this.localBlockState == other.localBlockState && this.identityVerificationStatus == other.identityVerificationStatus && ConversationScreensKt.areEqual(this.professions, other.professions)) {
                    result = true;
                } else {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order: each step adds a field's hash to the running value
        // and multiplies by 31, and any field added to equals must be folded in here too so equal
        // objects keep equal hashes; contactId, firstName and lastName are read without a null
        // guard because the constructor checks them.
        int result = this.contactId.hashCode() * 31;
        result = (result + (this.title == null ? 0 : this.title.hashCode())) * 31;
        result = (result + this.firstName.hashCode()) * 31;
        result = (result + this.lastName.hashCode()) * 31;
        // isOnCall adds 1231 when true and 1237 when false; with running value r and a null
        // legalFirstName this line gives (r*31 + 1231)*31 for a contact on call.
        result = ((result + (this.legalFirstName == null ? 0 : this.legalFirstName.hashCode())) * 31 + (this.isOnCall ? 1231 : 1237)) * 31;
        result = (result + (this.profilePic == null ? 0 : this.profilePic.hashCode())) * 31;
        // Objects.hashCode turns a null workspaces list into 0.
        result = (result + java.util.Objects.hashCode(this.workspaces)) * 31;
        result = (result + (this.doNotDisturbToUtc == null ? 0 : this.doNotDisturbToUtc.hashCode())) * 31;
        result = (result + (this.connection == null ? 0 : this.connection.hashCode())) * 31;
        // No null guard here or for localBlockState, as both are constructor-checked.
        result = (this.localConnectionState.hashCode() + result) * 31;
        result = (result + (this.blockedByMe == null ? 0 : this.blockedByMe.hashCode())) * 31;
        result = (result + (this.blockedMe == null ? 0 : this.blockedMe.hashCode())) * 31;
        result = (this.localBlockState.hashCode() + result) * 31;
        result = (result + (this.identityVerificationStatus == null ? 0 : this.identityVerificationStatus.hashCode())) * 31;
        // The last field is added without a trailing multiply, closing the chain.
        return java.util.Objects.hashCode(this.professions) + result;
    }

    @Override
    public final String toString() {
        // Lists and the date print through their own toString.
        return new StringBuilder("ContactWithoutPrivacyEntity(id=").append(this.contactId).append(", title=").append(this.title)
                .append(", firstName=").append(this.firstName).append(", lastName=").append(this.lastName).append(", legalFirstName=").append(this.legalFirstName)
                .append(", isOnCall=").append(this.isOnCall).append(", profilePic=").append(this.profilePic).append(", workspaces=").append(this.workspaces)
                .append(", doNotDisturbToUtc=").append(this.doNotDisturbToUtc).append(", connection=").append(this.connection)
                .append(", localConnectionState=").append(this.localConnectionState).append(", blockedByMe=").append(this.blockedByMe).append(", blockedMe=")
                .append(this.blockedMe).append(", localBlockState=").append(this.localBlockState).append(", identityVerificationStatus=").append(this.identityVerificationStatus)
                .append(", professions=").append(this.professions).append(")").toString();
    }
}
