/*
 * Holds an immutable row model for one conversation participant: an identifier, an image URL, name
 * parts, a combined display name and five flags for admin, current user and three kinds of
 * verification. Only uid must be non-null, and the other strings may be null. equals, hashCode and
 * toString each walk all ten fields in declaration order. Adding a field means updating all three
 * so that equal objects keep hashing alike.
 */
package app.conversation4;

import app.ui.conversation.ConversationScreensKt;

public final class ConversationParticipantUIO {

    /**
     * Required key: hashCode calls uid.hashCode() without a null test and relies on the
     * constructor check.
     */
    public final String uid;
    public final String profileImageUrl;
    public final String firstName;
    public final String lastName;
    /**
     * Stored exactly as passed in. It is not derived from firstName and lastName, so the three can
     * disagree.
     */
    public final String firstAndLastName;
    public final boolean isAdmin;
    public final boolean isCurrentUser;
    public final boolean isIdentityVerified;
    public final boolean isWorkspaceVerified;
    public final boolean isProfessionVerified;

    /**
     * Starts from uid times 31, then adds each nullable string's hash (or 0), then the five flags
     * as 1231 for true and 1237 for false, multiplying by 31 between terms. For example, two
     * participants differing only in isAdmin differ in hash by 6 * 31^4 = 5541126, with the false
     * one higher.
     */
    @Override
    public int hashCode() {
        int n = this.uid.hashCode() * 31;
        int n2 = (n + (this.profileImageUrl == null ? 0 : this.profileImageUrl.hashCode())) * 31;
        int n3 = (n2 + (this.firstName == null ? 0 : this.firstName.hashCode())) * 31;
        int n4 = (n3 + (this.lastName == null ? 0 : this.lastName.hashCode())) * 31;
        String string = this.firstAndLastName;
        int n5 = (string != null ? string.hashCode() : 0);
        int n6 = this.isAdmin ? 1231 : 1237;
        int n7 = this.isCurrentUser ? 1231 : 1237;
        int n8 = this.isIdentityVerified ? 1231 : 1237;
        int n9 = this.isWorkspaceVerified ? 1231 : 1237;

        int n10 = this.isProfessionVerified
                ? 1231
                : 1237;
        return (((((n4 + n5) * 31 + n6) * 31 + n7) * 31 + n8) * 31 + n9) * 31 + n10;
    }

    /**
     * Only uid is null-checked; the names, the image URL and the combined name may all be null.
     */
    public ConversationParticipantUIO
            (String uid, String profileImageUrl, String firstName, String lastName,
             String firstAndLastName, boolean isAdmin, boolean isCurrentUser,
             boolean isIdentityVerified, boolean isWorkspaceVerified, boolean isProfessionVerified) {
        super();
        ConversationScreensKt.checkParameterNotNull(uid, "uid");
        this.uid = uid;
        this.profileImageUrl = profileImageUrl;
        this.firstName = firstName;
        this.lastName = lastName;
        this.firstAndLastName = firstAndLastName;
        this.isAdmin = isAdmin;
        this.isCurrentUser = isCurrentUser;
        this.isIdentityVerified = isIdentityVerified;
        this.isWorkspaceVerified = isWorkspaceVerified;
        this.isProfessionVerified = isProfessionVerified;
    }

    /**
     * Compares uid first, then the other strings through ConversationScreensKt.areEqual, then the
     * five flags, and returns false at the first difference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConversationParticipantUIO)) {
            return false;
        }
        ConversationParticipantUIO conversationParticipantUIO = (ConversationParticipantUIO)o;

        if (!ConversationScreensKt.areEqual(uid, conversationParticipantUIO.uid)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(profileImageUrl, conversationParticipantUIO.profileImageUrl)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(firstName, conversationParticipantUIO.firstName)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(lastName, conversationParticipantUIO.lastName)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(
                firstAndLastName, conversationParticipantUIO.firstAndLastName)) {
            return false;
        }
        if (isAdmin != conversationParticipantUIO.isAdmin) {
            return false;
        }
        if (isCurrentUser != conversationParticipantUIO.isCurrentUser) {
            return false;
        }
        if (isIdentityVerified != conversationParticipantUIO.isIdentityVerified) {
            return false;
        }
        if (isWorkspaceVerified != conversationParticipantUIO.isWorkspaceVerified) {
            return false;
        }
        if (isProfessionVerified != conversationParticipantUIO.isProfessionVerified) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ConversationParticipantUIO(uid=");
        sb.append(this.uid);
        // The label is spelled profileImageURL, not the field name profileImageUrl, so text
        // searches of logged output must use that spelling.
        sb.append(", profileImageURL=");
        sb.append(this.profileImageUrl);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", firstAndLastName=");
        sb.append(this.firstAndLastName);
        sb.append(", isAdmin=");
        sb.append(this.isAdmin);
        sb.append(", isCurrentUser=");
        sb.append(this.isCurrentUser);
        sb.append(", isIdentityVerified=");
        sb.append(this.isIdentityVerified);
        sb.append(", isWorkspaceVerified=");
        sb.append(this.isWorkspaceVerified);
        sb.append(", isProfessionVerified=");
        sb.append(this.isProfessionVerified);
        sb.append(")");
        return sb.toString();
    }
}
