/*
 * Carries one participant row for a selection list: user id, profile image details, preselected
 * and current-user flags, full name, three verification flags, optional position, department and
 * workspace text, a flag for showing workspace details, and the underlying Participant. The row
 * can travel in a Parcel: writeToParcel writes the fields in a fixed order, and CREATOR reads them
 * back in that same order through the thirteen-argument constructor. Equality, hashing and
 * toString cover all thirteen fields.
 */
package app.call.ui;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.conversation.ConversationScreensKt;
import app.ui.profile2.ProfileDetails;
import nz.co.dravonia.app.infrastructure.models.Participant;

public final class SelectableParticipantItem implements Parcelable {
    public static final Parcelable.Creator<SelectableParticipantItem> CREATOR = new Parcelable.Creator<SelectableParticipantItem>() {
        @Override
        public SelectableParticipantItem createFromParcel(Parcel parcel) {
            // Reads must follow writeToParcel field for field: userId, profile details,
            // preselected, current user, fullName, the identity, workspace and profession flags,
            // position, department, workspace, the show-workspace flag, then the participant.
            // Reordering or adding a field on one side shifts every later read.
            String userId = parcel.readString();
            ProfileDetails profileDetails = ProfileDetails.CREATOR.createFromParcel(parcel);
            // Booleans travel as ints; any non-zero value reads back as true.
            boolean isPreselected = parcel.readInt() != 0;
            boolean isCurrentUser = parcel.readInt() != 0;
            String fullName = parcel.readString();
            boolean isIdentityVerified = parcel.readInt() != 0;
            boolean isWorkspaceVerified = parcel.readInt() != 0;
            boolean isProfessionVerified = parcel.readInt() != 0;
            String position = parcel.readString();
            String department = parcel.readString();
            String workspace = parcel.readString();
            boolean showWorkspaceDetails = parcel.readInt() != 0;
            Participant participant = Participant.CREATOR.createFromParcel(parcel);
            return new SelectableParticipantItem(userId, profileDetails, isPreselected, isCurrentUser, fullName, isIdentityVerified,
                    isWorkspaceVerified, isProfessionVerified, position, department, workspace, showWorkspaceDetails, participant);
        }

        @Override
        public SelectableParticipantItem[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            return new SelectableParticipantItem[size];
        }
    };
    /**
     * The field order here differs from the constructor and parcel order; callers and CREATOR rely
     * on the constructor's parameter order.
     */
    public final Participant participant;
    public final boolean isCurrentUser;
    public final String userId;
    public final ProfileDetails profileImageViewDetails;
    public final boolean isPreselected;
    public final String fullName;
    public final boolean isIdentityVerified;
    public final boolean isProfessionVerified;
    public final String position;
    public final String department;
    public final String workspace;
    public final boolean isWorkspaceVerified;
    public final boolean showWorkspaceDetails;

    /**
     * Parameters follow the parcel order, not the field order. userId, profile details, fullName
     * and participant go through the not-null check; position, department and workspace may be
     * null.
     */
    public SelectableParticipantItem(String str, ProfileDetails profileDetails, boolean z, boolean z2, String str2, boolean z3, boolean z4, boolean z5, String str3, String str4, String str5, boolean z6, Participant participant) {
        ConversationScreensKt.checkParameterNotNull(str, "userId");
        ConversationScreensKt.checkParameterNotNull(profileDetails, "profileImageViewDetails");
        ConversationScreensKt.checkParameterNotNull(str2, "fullName");
        ConversationScreensKt.checkParameterNotNull(participant, "participant");
        this.userId = str;
        this.profileImageViewDetails = profileDetails;
        this.isPreselected = z;
        this.isCurrentUser = z2;
        this.fullName = str2;
        this.isIdentityVerified = z3;
        this.isWorkspaceVerified = z4;
        this.isProfessionVerified = z5;
        this.position = str3;
        this.department = str4;
        this.workspace = str5;
        this.showWorkspaceDetails = z6;
        this.participant = participant;
    }

    /**
     * 0 means the parcel content holds no file descriptors.
     */
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectableParticipantItem)) {
            return false;
        }
        SelectableParticipantItem selectableParticipantItem = (SelectableParticipantItem) obj;
        // userId is compared first, so items for different users are rejected before the remaining
        // twelve fields are checked.
        if (!ConversationScreensKt.areEqual(this.userId, selectableParticipantItem.userId)) {
            return false;
        }
        return ConversationScreensKt.areEqual(this.profileImageViewDetails, selectableParticipantItem.profileImageViewDetails) && this.isPreselected == selectableParticipantItem.isPreselected && this.isCurrentUser == selectableParticipantItem.isCurrentUser && ConversationScreensKt.areEqual(this.fullName, selectableParticipantItem.fullName) && this.isIdentityVerified == selectableParticipantItem.isIdentityVerified && this.isWorkspaceVerified == selectableParticipantItem.isWorkspaceVerified && this.isProfessionVerified == selectableParticipantItem.isProfessionVerified && ConversationScreensKt.areEqual(this.position, selectableParticipantItem.position) && ConversationScreensKt.areEqual(this.department, selectableParticipantItem.department) && ConversationScreensKt.areEqual(this.workspace, selectableParticipantItem.workspace) && this.showWorkspaceDetails == selectableParticipantItem.showWorkspaceDetails && ConversationScreensKt.areEqual(this.participant, selectableParticipantItem.participant);
    }

    public final int hashCode() {
        // Folds the fields in constructor order with multiplier 31; each boolean adds 1231 for
        // true or 1237 for false, so swapping two flags changes the hash.
        int m = (((((((this.profileImageViewDetails.hashCode() + (this.userId.hashCode() * 31)) * 31) + (this.isPreselected ? 1231 : 1237)) * 31) + (this.isCurrentUser ? 1231 : 1237)) * 31) + this.fullName.hashCode()) * 31;
        int flagsHash = (((((m + (this.isIdentityVerified ? 1231 : 1237)) * 31) + (this.isWorkspaceVerified ? 1231 : 1237)) * 31) + (this.isProfessionVerified ? 1231 : 1237)) * 31;
        String position = this.position;
        // The three optional strings add 0 when null instead of throwing.
        int positionHash = (flagsHash + (position == null ? 0 : position.hashCode())) * 31;
        String department = this.department;
        int departmentHash = (positionHash + (department == null ? 0 : department.hashCode())) * 31;
        String workspace = this.workspace;
        int workspaceHash = (((departmentHash + (workspace != null ? workspace.hashCode() : 0)) * 31) + (this.showWorkspaceDetails ? 1231 : 1237)) * 31;
        // The participant is added last, without a final multiply, closing the chain.
        return this.participant.hashCode() + workspaceHash;
    }

    public final String toString() {
        // Includes every field, so the output contains the user's name and other profile text.
        return "SelectableParticipantItem(userId=" + this.userId + ", profileImageViewDetails=" + this.profileImageViewDetails + ", isPreselected=" + this.isPreselected + ", isCurrentUser=" + this.isCurrentUser + ", fullName=" + this.fullName + ", isIdentityVerified=" + this.isIdentityVerified + ", isWorkspaceVerified=" + this.isWorkspaceVerified + ", isProfessionVerified=" + this.isProfessionVerified + ", position=" + this.position + ", department=" + this.department + ", workspace=" + this.workspace + ", showWorkspaceDetails=" + this.showWorkspaceDetails + ", participant=" + this.participant + ")";
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // Writes in the exact order CREATOR reads; the nested ProfileDetails and Participant write
        // themselves inline with the same flags.
        ConversationScreensKt.checkParameterNotNull(parcel, "out");
        parcel.writeString(this.userId);
        this.profileImageViewDetails.writeToParcel(parcel, i);
        // true is written as 1 and false as 0.
        parcel.writeInt(this.isPreselected ? 1 : 0);
        parcel.writeInt(this.isCurrentUser ? 1 : 0);
        parcel.writeString(this.fullName);
        parcel.writeInt(this.isIdentityVerified ? 1 : 0);
        parcel.writeInt(this.isWorkspaceVerified ? 1 : 0);
        parcel.writeInt(this.isProfessionVerified ? 1 : 0);
        parcel.writeString(this.position);
        parcel.writeString(this.department);
        parcel.writeString(this.workspace);
        parcel.writeInt(this.showWorkspaceDetails ? 1 : 0);
        this.participant.writeToParcel(parcel, i);
    }
}
