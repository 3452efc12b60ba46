/*
 * Immutable value for one contact row on the add-members screen. It holds a user's id and names,
 * four optional text fields, five flags and a precomputed full name. Equality, hashing and the
 * text form cover the twelve constructor arguments in the same order. They leave out fullName,
 * which is derived from firstName and lastName, so it can never disagree with them.
 */
package addmembers;

import app.ui.conversation.ConversationScreensKt;

public final class AddMembersContact {
    /**
     * departmentId, departmentName, position and profilePicUrl may be null, and hashCode treats
     * each of them as possibly null.
     */
    public final String departmentId;
    public final String departmentName;
    public final String firstName;
    /**
     * Built once in the constructor as firstName, a space, then lastName, so "Ana" and "Lee" give
     * "Ana Lee".
     */
    public final String fullName;
    public final String lastName;
    public final boolean isCurrentUser;
    public final boolean isIdentityVerified;
    public final boolean isMember;
    public final boolean isProfessionVerified;
    public final boolean isWorkspaceVerified;
    public final String profilePicUrl;
    public final String position;
    public final String userId;

    public AddMembersContact(String userId, String firstName, String lastName, String departmentId, String departmentName, String position, String profilePicUrl, boolean isIdentityVerified, boolean isWorkspaceVerified, boolean isProfessionVerified, boolean isCurrentUser, boolean isMember) {
        // Only the three name and id strings are checked, so the four optional strings and any
        // flag combination are accepted as given.
        ConversationScreensKt.checkParameterNotNull(userId, "userId");
        ConversationScreensKt.checkParameterNotNull(firstName, "firstName");
        ConversationScreensKt.checkParameterNotNull(lastName, "lastName");
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.departmentId = departmentId;
        this.departmentName = departmentName;
        this.position = position;
        this.profilePicUrl = profilePicUrl;
        this.isIdentityVerified = isIdentityVerified;
        this.isWorkspaceVerified = isWorkspaceVerified;
        this.isProfessionVerified = isProfessionVerified;
        this.isCurrentUser = isCurrentUser;
        this.isMember = isMember;
        // Derived after the other fields are set. Because equals, hashCode and toString ignore it,
        // two contacts that are equal always have the same fullName.
        this.fullName = firstName + " " + lastName;
    }

    @Override
    public final boolean equals(Object obj) {
        // Same reference is equal at once, which skips the field-by-field walk.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddMembersContact)) {
            return false;
        }
        AddMembersContact addMembersContact = (AddMembersContact) obj;
        // String fields go through ConversationScreensKt.areEqual, which is given the nullable
        // fields as well. The first field that differs ends the check with false.
        if (!ConversationScreensKt.areEqual(this.userId, addMembersContact.userId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.firstName, addMembersContact.firstName)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.lastName, addMembersContact.lastName)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.departmentId, addMembersContact.departmentId)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.departmentName, addMembersContact.departmentName)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.position, addMembersContact.position)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.profilePicUrl, addMembersContact.profilePicUrl)) {
            return false;
        }
        // The five flags are plain booleans, so they are compared with != and need no helper.
        if (this.isIdentityVerified != addMembersContact.isIdentityVerified) {
            return false;
        }
        if (this.isWorkspaceVerified != addMembersContact.isWorkspaceVerified) {
            return false;
        }
        if (this.isProfessionVerified != addMembersContact.isProfessionVerified) {
            return false;
        }
        if (this.isCurrentUser != addMembersContact.isCurrentUser) {
            return false;
        }
        return this.isMember == addMembersContact.isMember;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash with base 31 over the fields in the same order as equals, so equal
        // objects hash alike. userId, firstName and lastName are dereferenced directly. Any int
        // overflow wraps silently, as Java int arithmetic does.
        int combineHash = ((this.userId.hashCode() * 31) + this.firstName.hashCode()) * 31;
        int combineHash2 = (combineHash + this.lastName.hashCode()) * 31;
        String departmentId = this.departmentId;
        // A null optional string adds 0. With departmentId null, the running value is just
        // combineHash2 times 31.
        int combineHash3 = (combineHash2 + (departmentId == null ? 0 : departmentId.hashCode())) * 31;
        String departmentName = this.departmentName;
        int combineHash4 = (combineHash3 + (departmentName == null ? 0 : departmentName.hashCode())) * 31;
        String position = this.position;
        int combineHash5 = (combineHash4 + (position == null ? 0 : position.hashCode())) * 31;
        String profilePicUrl = this.profilePicUrl;
        // Each flag adds 1231 for true or 1237 for false, the same values Boolean.hashCode uses.
        // For example, isMember true makes the final term 1231.
        return ((((((((((combineHash5 + (profilePicUrl != null ? profilePicUrl.hashCode() : 0)) * 31) + (this.isIdentityVerified ? 1231 : 1237)) * 31) + (this.isWorkspaceVerified ? 1231 : 1237)) * 31) + (this.isProfessionVerified ? 1231 : 1237)) * 31) + (this.isCurrentUser ? 1231 : 1237)) * 31) + (this.isMember ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Fields are copied to locals and then appended in equals order, giving
        // "AddMembersContact(userId=..., ..., isMember=...)". A null string prints as "null", and
        // fullName does not appear.
        String userId = this.userId;
        String firstName = this.firstName;
        String lastName = this.lastName;
        String departmentId = this.departmentId;
        String departmentName = this.departmentName;
        String position = this.position;
        String profilePicUrl = this.profilePicUrl;
        boolean isIdentityVerified = this.isIdentityVerified;
        boolean isWorkspaceVerified = this.isWorkspaceVerified;
        boolean isProfessionVerified = this.isProfessionVerified;
        boolean isCurrentUser = this.isCurrentUser;
        boolean isMember = this.isMember;
        StringBuilder sb = new StringBuilder();
        sb.append("AddMembersContact(userId=");
        sb.append(userId);
        sb.append(", firstName=");
        sb.append(firstName);
        sb.append(", lastName=");
        sb.append(lastName);
        sb.append(", departmentId=");
        sb.append(departmentId);
        sb.append(", departmentName=");
        sb.append(departmentName);
        sb.append(", position=");
        sb.append(position);
        sb.append(", profilePicUrl=");
        sb.append(profilePicUrl);
        sb.append(", isIdentityVerified=");
        sb.append(isIdentityVerified);
        sb.append(", isWorkspaceVerified=");
        sb.append(isWorkspaceVerified);
        sb.append(", isProfessionVerified=");
        sb.append(isProfessionVerified);
        sb.append(", isCurrentUser=");
        sb.append(isCurrentUser);
        sb.append(", isMember=");
        return sb.append(isMember).append(")").toString();
    }
}
