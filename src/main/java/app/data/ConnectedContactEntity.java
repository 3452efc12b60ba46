/*
 * Holds one connected contact as an immutable value: identity and names, call and do-not-disturb
 * state, profile picture, workspaces, connection details, verification status and professions. The
 * constructor checks the four values that hashCode dereferences without a null guard, and every
 * other reference may be null. equals, hashCode and toString each walk all thirteen fields in
 * declaration order. A new field belongs in equals and hashCode together, so that equal objects
 * keep equal hashes.
 */
package app.data;

import app.ui.conversation.ConversationScreensKt;

import java.util.Date;
import java.util.List;

import nz.co.dravonia.app.infrastructure.models.Connection;
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;

public final class ConnectedContactEntity {
    /**
     * Exposed as contactId, but taken from the constructor parameter id and printed by toString as
     * id=.
     */
    public final String contactId;
    public final String title;
    public final String firstName;
    public final String lastName;
    public final String legalFirstName;
    public final boolean isOnCall;
    public final String profilePic;
    public final List workspaces;
    public final Date doNotDisturbToUtc;
    public final Connection connection;
    public final LocalConnectionState localConnectionState;
    public final VerificationStatus identityVerificationStatus;
    public final List professions;

    /**
     * id, firstName, lastName and localConnectionState go through checkParameterNotNull before any
     * field is set. The other arguments are stored as given, so both lists are the caller's own
     * instances held by reference.
     */
    public ConnectedContactEntity(String id, String title, String firstName, String lastName, String legalFirstName, boolean isOnCall, String profilePic, List workspaces, Date doNotDisturbToUtc, Connection connection, LocalConnectionState localConnectionState, VerificationStatus identityVerificationStatus, List professions) {
        ConversationScreensKt.checkParameterNotNull(id, "id");
        ConversationScreensKt.checkParameterNotNull(firstName, "firstName");
        ConversationScreensKt.checkParameterNotNull(lastName, "lastName");
        ConversationScreensKt.checkParameterNotNull(localConnectionState, "localConnectionState");
        this.contactId = id;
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
        this.identityVerificationStatus = identityVerificationStatus;
        this.professions = professions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectedContactEntity)) {
            return false;
        }
        ConnectedContactEntity connectedContactEntity = (ConnectedContactEntity) obj;
        // Fields are compared in declaration order, and the first mismatch returns false; strings,
        // lists, the date and the connection go through areEqual.
        if (!ConversationScreensKt.areEqual(this.contactId, connectedContactEntity.contactId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.title, connectedContactEntity.title)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.firstName, connectedContactEntity.firstName)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.lastName, connectedContactEntity.lastName)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.legalFirstName, connectedContactEntity.legalFirstName)) {
            return false;
        }
        if (!(this.isOnCall == connectedContactEntity.isOnCall)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.profilePic, connectedContactEntity.profilePic)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.workspaces, connectedContactEntity.workspaces)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.doNotDisturbToUtc, connectedContactEntity.doNotDisturbToUtc)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.connection, connectedContactEntity.connection)) {
            return false;
        }
        // Enum fields are compared by identity, which is exact because each enum constant is a
        // single instance; a null identityVerificationStatus matches only another null.
        if (this.localConnectionState != connectedContactEntity.localConnectionState) {
            return false;
        }
        if (this.identityVerificationStatus != connectedContactEntity.identityVerificationStatus) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.professions, connectedContactEntity.professions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field as h = h * 31 + fieldHash in declaration order, with 0 for a null field
        // and 1231 or 1237 for isOnCall; int overflow wraps silently.
        int hashCode = this.contactId.hashCode() * 31;
        int hashCode2 = this.title == null ? 0 : this.title.hashCode();
        int m = ((hashCode + hashCode2) * 31 + this.firstName.hashCode()) * 31;
        int combineHash = (m + this.lastName.hashCode()) * 31;
        int hashCode3 = this.legalFirstName == null ? 0 : this.legalFirstName.hashCode();
        int i = combineHash + hashCode3;
        boolean z = this.isOnCall;
        // Flipping only isOnCall from false to true raises this term by 6, which reaches the
        // result as 6 * 31^7, wrapped to 32 bits, after the seven later fields are folded in.
        int hashCode4 = (i * 31) + (z ? 1231 : 1237);
        int hashCode5 = (hashCode4 * 31) + (this.profilePic == null ? 0 : this.profilePic.hashCode());
        // Objects.hashCode yields 0 for a null list, and a non-null list hashes by its elements
        // under the List contract, so lists with the same items in the same order hash alike.
        int combineList = (hashCode5 * 31 + java.util.Objects.hashCode(this.workspaces)) * 31;
        int hashCode6 = this.doNotDisturbToUtc == null ? 0 : this.doNotDisturbToUtc.hashCode();
        int i2 = combineList + hashCode6;
        int hashCode7 = (this.connection == null ? 0 : this.connection.hashCode()) + (i2 * 31);
        int hashCode8 = (this.localConnectionState.hashCode() + (hashCode7 * 31)) * 31;

        int hashCode9 = (this.identityVerificationStatus == null ? 0 : this.identityVerificationStatus.hashCode()) + hashCode8;
        // professions may be null, as the constructor accepts, and then adds 0 like the other
        // nullable fields.
        return (hashCode9 * 31) + java.util.Objects.hashCode(this.professions);
    }

    @Override
    public final String toString() {
        // Output begins with id= rather than contactId=, and the lists and nested objects print
        // through their own toString.
        StringBuilder sb = new StringBuilder("ConnectedContactEntity(id=");
        sb.append(this.contactId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", legalFirstName=");
        sb.append(this.legalFirstName);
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
        sb.append(", identityVerificationStatus=");
        sb.append(this.identityVerificationStatus);
        sb.append(", professions=");
        return sb.append(this.professions).append(")").toString();
    }
}
