/*
 * Describes a user's profile, contact details, presence, feature flags, workspaces, verification
 * and notification settings as one immutable value. Equality, hashing and text output cover all
 * twenty fields, and the nested UserFeatureEntity takes part through its own equals, hashCode and
 * toString. Five string fields are required by the constructor and hashed without a null guard;
 * the rest may be null and hash as 0.
 */
package app.data;



import app.ui.conversation.ConversationScreensKt;

import java.util.Date;
import java.util.List;

import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;

public final class UserInfoEntity {
    public final String userId;
    public final String title;
    public final String firstName;
    /**
     * Required here, unlike in ContactWithoutPrivacyEntity where it may be null.
     */
    public final String legalFirstName;
    public final String lastName;
    /**
     * email and phoneNumber are optional; a null hashes as 0 and equals a null on the other side
     * only through areEqual.
     */
    public final String email;
    public final String phoneNumber;
    /**
     * A String, not a boolean; compared and hashed as text and may be null.
     */
    public final String beenLoggedIn;
    public final boolean isOnCall;
    public final String picture;
    /**
     * May be null; when present it is compared and hashed through UserFeatureEntity's own methods.
     */
    public final UserFeatureEntity features;
    public final Date doNotDisturbToUtc;
    /**
     * Raw List compared through List equality, so element order counts.
     */
    public final List workspaces;
    public final VerificationStatus identityVerificationStatus;
    public final List professions;
    public final boolean isPhoneNumberConfirmed;
    public final String countryCode;
    public final Conversation.Invitation invitation;
    public final boolean isWorkspaceNotificationEnabled;
    /**
     * Last field: it closes both the equals chain and the hash fold.
     */
    public final boolean isMentionNotificationEnabled;

    /**
     * userId, firstName, legalFirstName, lastName and countryCode go to the not-null check in that
     * order; every other argument is stored as given.
     */
    public UserInfoEntity(String userId, String title, String firstName, String legalFirstName, String lastName, String email, String phoneNumber, String beenLoggedIn, boolean isOnCall, String picture, UserFeatureEntity features, Date doNotDisturbToUtc, List workspaces, VerificationStatus identityVerificationStatus, List professions, boolean isPhoneNumberConfirmed, String countryCode, Conversation.Invitation invitation, boolean isWorkspaceNotificationEnabled, boolean isMentionNotificationEnabled) {
        ConversationScreensKt.checkParameterNotNull(userId, "userId");
        ConversationScreensKt.checkParameterNotNull(firstName, "firstName");
        ConversationScreensKt.checkParameterNotNull(legalFirstName, "legalFirstName");
        ConversationScreensKt.checkParameterNotNull(lastName, "lastName");
        ConversationScreensKt.checkParameterNotNull(countryCode, "countryCode");
        this.userId = userId;
        this.title = title;
        this.firstName = firstName;
        this.legalFirstName = legalFirstName;
        this.lastName = lastName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.beenLoggedIn = beenLoggedIn;
        this.isOnCall = isOnCall;
        this.picture = picture;
        this.features = features;
        this.doNotDisturbToUtc = doNotDisturbToUtc;
        this.workspaces = workspaces;
        this.identityVerificationStatus = identityVerificationStatus;
        this.professions = professions;
        this.isPhoneNumberConfirmed = isPhoneNumberConfirmed;
        this.countryCode = countryCode;
        this.invitation = invitation;
        this.isWorkspaceNotificationEnabled = isWorkspaceNotificationEnabled;
        this.isMentionNotificationEnabled = isMentionNotificationEnabled;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result;
        result = true;
        // The same reference is equal at once.
        if (this != object) {
            if (!(object instanceof UserInfoEntity)) {
                result = false;
            } else {
                UserInfoEntity other = (UserInfoEntity) object;
                // Compares in field declaration order and stops at the first mismatch;
                // identityVerificationStatus is compared by reference with ==, the other objects
                // through areEqual and the booleans with ==.
                if (ConversationScreensKt.areEqual(this.userId, other.userId) && ConversationScreensKt.areEqual(this.title, other.title) && ConversationScreensKt.areEqual(this.firstName, other.firstName) && ConversationScreensKt.areEqual(this.legalFirstName, other.legalFirstName) && ConversationScreensKt.areEqual(this.lastName, other.lastName) && ConversationScreensKt.areEqual(this.email, other.email) && ConversationScreensKt.areEqual(this.phoneNumber, other.phoneNumber) && ConversationScreensKt.areEqual(this.beenLoggedIn, other.beenLoggedIn) && this.isOnCall == other.isOnCall && ConversationScreensKt.areEqual(this.picture, other.picture) && ConversationScreensKt.areEqual(this.features, other.features) && ConversationScreensKt.areEqual(this.doNotDisturbToUtc, other.doNotDisturbToUtc) && ConversationScreensKt.areEqual(this.workspaces, other.workspaces) && this.identityVerificationStatus == other.identityVerificationStatus && ConversationScreensKt.areEqual(this.professions, other.professions) && this.isPhoneNumberConfirmed == other.isPhoneNumberConfirmed && ConversationScreensKt.areEqual(this.countryCode, other.countryCode) && ConversationScreensKt.areEqual(this.invitation, other.invitation) && this.isWorkspaceNotificationEnabled == other.isWorkspaceNotificationEnabled && this.isMentionNotificationEnabled == other.isMentionNotificationEnabled) {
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
        // Folds each field in declaration order as (running + fieldHash) * 31; the five
        // constructor-checked strings are read without a guard.
        int result = this.userId.hashCode() * 31;
        result = (result + (this.title == null ? 0 : this.title.hashCode())) * 31;
        result = (result + this.firstName.hashCode()) * 31;
        result = (result + this.legalFirstName.hashCode()) * 31;
        result = (result + this.lastName.hashCode()) * 31;
        result = (result + (this.email == null ? 0 : this.email.hashCode())) * 31;
        result = (result + (this.phoneNumber == null ? 0 : this.phoneNumber.hashCode())) * 31;
        result = (result + (this.beenLoggedIn == null ? 0 : this.beenLoggedIn.hashCode())) * 31;
        // isOnCall contributes 1231 when true and 1237 when false.
        result = (result + (this.isOnCall ? 1231 : 1237)) * 31;
        result = (result + (this.picture == null ? 0 : this.picture.hashCode())) * 31;
        // A non-null features adds its own four-flag hash, for example 37895104 when every flag is
        // true.
        result = (result + (this.features == null ? 0 : this.features.hashCode())) * 31;
        result = (result + (this.doNotDisturbToUtc == null ? 0 : this.doNotDisturbToUtc.hashCode())) * 31;
        // Objects.hashCode maps a null list to 0.
        result = (result + java.util.Objects.hashCode(this.workspaces)) * 31;
        result = (result + (this.identityVerificationStatus == null ? 0 : this.identityVerificationStatus.hashCode())) * 31;
        // Two fields in one step: with running value r and a null professions list, a confirmed
        // phone number yields (r*31 + 1231)*31.
        result = ((result + java.util.Objects.hashCode(this.professions)) * 31 + (this.isPhoneNumberConfirmed ? 1231 : 1237)) * 31;
        // No null guard, as countryCode is constructor-checked.
        result = (result + this.countryCode.hashCode()) * 31;
        // invitation, then isWorkspaceNotificationEnabled, in the same pattern.
        result = ((result + (this.invitation == null ? 0 : this.invitation.hashCode())) * 31 + (this.isWorkspaceNotificationEnabled ? 1231 : 1237)) * 31;
        // The final flag is added without a trailing multiply.
        return result + (this.isMentionNotificationEnabled ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, with features shown through UserFeatureEntity's
        // toString.
        return new StringBuilder("UserInfoEntity(userId=").append(this.userId).append(", title=").append(this.title)
                .append(", firstName=").append(this.firstName).append(", legalFirstName=").append(this.legalFirstName).append(", lastName=").append(this.lastName)
                .append(", email=").append(this.email).append(", phoneNumber=").append(this.phoneNumber).append(", beenLoggedIn=").append(this.beenLoggedIn)
                .append(", isOnCall=").append(this.isOnCall).append(", picture=").append(this.picture).append(", features=").append(this.features)
                .append(", doNotDisturbToUtc=").append(this.doNotDisturbToUtc).append(", workspaces=").append(this.workspaces)
                .append(", identityVerificationStatus=").append(this.identityVerificationStatus).append(", professions=").append(this.professions)
                .append(", isPhoneNumberConfirmed=").append(this.isPhoneNumberConfirmed).append(", countryCode=").append(this.countryCode)
                .append(", invitation=").append(this.invitation).append(", isWorkspaceNotificationEnabled=").append(this.isWorkspaceNotificationEnabled)
                .append(", isMentionNotificationEnabled=").append(this.isMentionNotificationEnabled).append(")").toString();
    }
}
