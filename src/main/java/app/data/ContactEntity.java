/*
 * Holds a contact as an immutable value: all the fields of ConnectedContactEntity plus email,
 * phone number, a local BlockState and two Block records. The constructor checks id, firstName,
 * lastName and localConnectionState, the four values hashCode uses without a null guard. Every
 * other reference, including localBlockState, may be null. equals, hashCode and toString each
 * cover all eighteen fields in declaration order, and equals and hashCode must stay in step so
 * that equal contacts hash alike.
 */
package app.data;

import app.ui.conversation.ConversationScreensKt;

import java.util.Date;
import java.util.List;

import nz.co.dravonia.app.infrastructure.models.Block;
import nz.co.dravonia.app.infrastructure.models.Connection;
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;

public final class ContactEntity {
    /**
     * Set from the constructor parameter id, and shown as id= by toString.
     */
    public final String contactId;
    public final String title;
    public final String firstName;
    public final String lastName;
    public final String legalFirstName;
    public final String email;
    public final String phoneNumber;
    public final boolean isOnCall;
    public final String profilePic;
    public final List workspaces;
    public final Date doNotDisturbToUtc;
    public final Connection connection;
    public final LocalConnectionState localConnectionState;
    /**
     * May be null even though it is an enum: the constructor does not check it, equals compares it
     * by identity, and hashCode adds 0 when it is null.
     */
    public final BlockState localBlockState;
    /**
     * blockedByMe and blockedMe are separate nullable Block records compared with areEqual;
     * nothing in this class ties them to localBlockState.
     */
    public final Block blockedByMe;
    public final Block blockedMe;
    public final VerificationStatus identityVerificationStatus;
    public final List professions;

    /**
     * Four arguments go through checkParameterNotNull first; the rest, including both lists, are
     * stored by reference as passed.
     */
    public ContactEntity(String id, String title, String firstName, String lastName, String legalFirstName, String email, String phoneNumber, boolean isOnCall, String profilePic, List workspaces, Date doNotDisturbToUtc, Connection connection, LocalConnectionState localConnectionState, BlockState localBlockState, Block blockedByMe, Block blockedMe, VerificationStatus identityVerificationStatus, List professions) {
        ConversationScreensKt.checkParameterNotNull(id, "id");
        ConversationScreensKt.checkParameterNotNull(firstName, "firstName");
        ConversationScreensKt.checkParameterNotNull(lastName, "lastName");
        ConversationScreensKt.checkParameterNotNull(localConnectionState, "localConnectionState");
        this.contactId = id;
        this.title = title;
        this.firstName = firstName;
        this.lastName = lastName;
        this.legalFirstName = legalFirstName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.isOnCall = isOnCall;
        this.profilePic = profilePic;
        this.workspaces = workspaces;
        this.doNotDisturbToUtc = doNotDisturbToUtc;
        this.connection = connection;
        this.localConnectionState = localConnectionState;
        this.localBlockState = localBlockState;
        this.blockedByMe = blockedByMe;
        this.blockedMe = blockedMe;
        this.identityVerificationStatus = identityVerificationStatus;
        this.professions = professions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactEntity)) {
            return false;
        }
        ContactEntity contactEntity = (ContactEntity) obj;
        // Checks the eighteen fields in declaration order and stops at the first difference; enums
        // use identity and the rest go through areEqual.
        if (!ConversationScreensKt.areEqual(this.contactId, contactEntity.contactId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.title, contactEntity.title)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.firstName, contactEntity.firstName)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.lastName, contactEntity.lastName)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.legalFirstName, contactEntity.legalFirstName)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.email, contactEntity.email)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.phoneNumber, contactEntity.phoneNumber)) {
            return false;
        }
        if (!(this.isOnCall == contactEntity.isOnCall)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.profilePic, contactEntity.profilePic)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.workspaces, contactEntity.workspaces)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.doNotDisturbToUtc, contactEntity.doNotDisturbToUtc)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.connection, contactEntity.connection)) {
            return false;
        }
        if (this.localConnectionState != contactEntity.localConnectionState) {
            return false;
        }
        if (this.localBlockState != contactEntity.localBlockState) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.blockedByMe, contactEntity.blockedByMe)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.blockedMe, contactEntity.blockedMe)) {
            return false;
        }
        if (this.identityVerificationStatus != contactEntity.identityVerificationStatus) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.professions, contactEntity.professions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same fold as the other entities, h = h * 31 + fieldHash, with a null field
        // adding 0 and isOnCall adding 1231 or 1237. For example, a contact whose title is null
        // differs from an otherwise equal one whose title hashes to t by t * 31^16 in the final
        // int.
        int hashCode = this.contactId.hashCode() * 31;
        int hashCode2 = this.title == null ? 0 : this.title.hashCode();
        int m = ((hashCode + hashCode2) * 31 + this.firstName.hashCode()) * 31;
        int combineHash = (m + this.lastName.hashCode()) * 31;
        int hashCode3 = this.legalFirstName == null ? 0 : this.legalFirstName.hashCode();
        int i = combineHash + hashCode3;
        // email and phoneNumber fold the same way as title, so a null email and an email whose
        // hash is 0 give the same hash.
        int hashCode4 = (this.email == null ? 0 : this.email.hashCode()) + (i * 31);
        int hashCode5 = (this.phoneNumber == null ? 0 : this.phoneNumber.hashCode()) + (hashCode4 * 31);
        boolean z = this.isOnCall;
        // Changing only isOnCall from false to true adds 6 here, which reaches the result as 6 *
        // 31^10, wrapped to 32 bits, after the ten later fields.
        int hashCode6 = (hashCode5 * 31) + (z ? 1231 : 1237);
        int hashCode7 = (hashCode6 * 31) + (this.profilePic == null ? 0 : this.profilePic.hashCode());
        int combineList = (hashCode7 * 31 + java.util.Objects.hashCode(this.workspaces)) * 31;
        int hashCode8 = this.doNotDisturbToUtc == null ? 0 : this.doNotDisturbToUtc.hashCode();
        int i2 = combineList + hashCode8;
        int hashCode9 = (this.connection == null ? 0 : this.connection.hashCode()) + (i2 * 31);
        int hashCode10 = (this.localConnectionState.hashCode() + (hashCode9 * 31)) * 31;
        // localBlockState is added without a multiply because hashCode10 already carries the * 31
        // for this slot.
        int hashCode11 = (this.localBlockState == null ? 0 : this.localBlockState.hashCode()) + hashCode10;
        // blockedByMe and blockedMe each take their own * 31 step, and a trailing * 31 opens the
        // slot for identityVerificationStatus.
        int hashCode12 = ((hashCode11 * 31 + (this.blockedByMe == null ? 0 : this.blockedByMe.hashCode())) * 31 + (this.blockedMe == null ? 0 : this.blockedMe.hashCode())) * 31;

        // identityVerificationStatus enters the same way, added to hashCode12, which already holds
        // its * 31.
        int hashCode13 = (this.identityVerificationStatus == null ? 0 : this.identityVerificationStatus.hashCode()) + hashCode12;
        // professions may be null, as the constructor accepts null, and then adds 0.
        return (hashCode13 * 31) + java.util.Objects.hashCode(this.professions);
    }

    @Override
    public final String toString() {
        // Prints contactId under the label id=; email, phoneNumber and the nested records appear
        // through their own toString.
        StringBuilder sb = new StringBuilder("ContactEntity(id=");
        sb.append(this.contactId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", legalFirstName=");
        sb.append(this.legalFirstName);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", phoneNumber=");
        sb.append(this.phoneNumber);
        sb.append(", isOnCall=");
        sb.append(this.isOnCall);
        sb.append(", profilePic=");
        sb.append(this.profilePic);
        sb.append(", workspaces=");
        sb.append(this.workspaces);
        sb.append(", doNotDisturbToUtc=");
        sb.append(this.doNotDisturbToUtc);
        sb.append(", connection=");
        sb.append(this.connection);
        sb.append(", localConnectionState=");
        sb.append(this.localConnectionState);
        sb.append(", localBlockState=");
        sb.append(this.localBlockState);
        sb.append(", blockedByMe=");
        sb.append(this.blockedByMe);
        sb.append(", blockedMe=");
        sb.append(this.blockedMe);
        sb.append(", identityVerificationStatus=");
        sb.append(this.identityVerificationStatus);
        sb.append(", professions=");
        return sb.append(this.professions).append(")").toString();
    }
}
