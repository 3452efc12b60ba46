/*
 * Immutable snapshot of the edit-workspace form: the selected workspace and department, position,
 * email, four flags, an invitation link and whether saving is enabled. Changes go through
 * copy$default, which builds a new instance and keeps whichever fields a bit mask marks. equals
 * and hashCode cover all eleven fields, so two snapshots with the same values compare equal even
 * when they are different objects. toString lists the fields in declaration order.
 */
package workspace;


import nz.co.dravonia.app.infrastructure.models.IDName;

import app.consent.state.ViewState;

public final class EditWorkspaceDetailsViewState extends ViewState {
    public final IDName selectedWorkspace;
    public final String selectedDepartmentId;
    public final String selectedDepartmentName;
    public final String position;
    public final String email;
    public final boolean loading;
    public final boolean isLastPrimaryWorkspace;
    public final boolean verified;
    public final boolean canReset;
    public final String invitationUri;
    public final boolean saveEnabled;

    /**
     * Arguments are stored as given, with no null checks, so any reference field may be null.
     */
    public EditWorkspaceDetailsViewState(IDName selectedWorkspace, String selectedDepartmentId, String selectedDepartmentName, String position, String email, boolean loading, boolean isLastPrimaryWorkspace, boolean verified, boolean canReset, String invitationUri, boolean saveEnabled) {
        this.selectedWorkspace = selectedWorkspace;
        this.selectedDepartmentId = selectedDepartmentId;
        this.selectedDepartmentName = selectedDepartmentName;
        this.position = position;
        this.email = email;
        this.loading = loading;
        this.isLastPrimaryWorkspace = isLastPrimaryWorkspace;
        this.verified = verified;
        this.canReset = canReset;
        this.invitationUri = invitationUri;
        this.saveEnabled = saveEnabled;
    }

    /**
     * Each of the eleven fields owns one bit, in declaration order from 1 (selectedWorkspace) to
     * 1024 (saveEnabled). A set bit keeps the receiver's value and a clear bit takes the matching
     * argument, so 2047 keeps everything. Example: 2047 & ~(8 | 1024) = 1015 replaces only
     * position and saveEnabled, and the arguments for the other nine fields are ignored.
     */
    public static EditWorkspaceDetailsViewState copy$default(EditWorkspaceDetailsViewState editWorkspaceDetailsViewState, IDName iDName, String str, String str2, String str3, String str4, boolean z, boolean z2, boolean z3, boolean z4, String str5, boolean z5, int i2) {
        IDName selectedWorkspace = (i2 & 1) != 0 ? editWorkspaceDetailsViewState.selectedWorkspace : iDName;
        String selectedDepartmentId = (i2 & 2) != 0 ? editWorkspaceDetailsViewState.selectedDepartmentId : str;
        String selectedDepartmentName = (i2 & 4) != 0 ? editWorkspaceDetailsViewState.selectedDepartmentName : str2;
        String position = (i2 & 8) != 0 ? editWorkspaceDetailsViewState.position : str3;
        String email = (i2 & 16) != 0 ? editWorkspaceDetailsViewState.email : str4;
        boolean loading = (i2 & 32) != 0 ? editWorkspaceDetailsViewState.loading : z;
        boolean isLastPrimaryWorkspace = (i2 & 64) != 0 ? editWorkspaceDetailsViewState.isLastPrimaryWorkspace : z2;
        boolean verified = (i2 & 128) != 0 ? editWorkspaceDetailsViewState.verified : z3;
        boolean canReset = (i2 & 256) != 0 ? editWorkspaceDetailsViewState.canReset : z4;
        String invitationUri = (i2 & 512) != 0 ? editWorkspaceDetailsViewState.invitationUri : str5;
        boolean saveEnabled = (i2 & 1024) != 0 ? editWorkspaceDetailsViewState.saveEnabled : z5;
        editWorkspaceDetailsViewState.getClass();
        return new EditWorkspaceDetailsViewState(selectedWorkspace, selectedDepartmentId, selectedDepartmentName, position, email, loading, isLastPrimaryWorkspace, verified, canReset, invitationUri, saveEnabled);
    }

    @Override
    public final boolean equals(Object p1) {
        if (this == p1) {
            return true;
        }
        if (!(p1 instanceof EditWorkspaceDetailsViewState)) {
            return false;
        }
        EditWorkspaceDetailsViewState editWorkspaceDetailsViewState = (EditWorkspaceDetailsViewState) p1;
        // Reference fields are compared with Kotlin's areEqual, which treats two nulls as equal.
        // Booleans are compared directly.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.selectedWorkspace, editWorkspaceDetailsViewState.selectedWorkspace) && kotlin.jvm.internal.Intrinsics.areEqual(this.selectedDepartmentId, editWorkspaceDetailsViewState.selectedDepartmentId) && kotlin.jvm.internal.Intrinsics.areEqual(this.selectedDepartmentName, editWorkspaceDetailsViewState.selectedDepartmentName) && kotlin.jvm.internal.Intrinsics.areEqual(this.position, editWorkspaceDetailsViewState.position) && kotlin.jvm.internal.Intrinsics.areEqual(this.email, editWorkspaceDetailsViewState.email) && this.loading == editWorkspaceDetailsViewState.loading && this.isLastPrimaryWorkspace == editWorkspaceDetailsViewState.isLastPrimaryWorkspace && this.verified == editWorkspaceDetailsViewState.verified && this.canReset == editWorkspaceDetailsViewState.canReset && kotlin.jvm.internal.Intrinsics.areEqual(this.invitationUri, editWorkspaceDetailsViewState.invitationUri) && this.saveEnabled == editWorkspaceDetailsViewState.saveEnabled;
    }

    @Override
    public final int hashCode() {
        IDName iDName = this.selectedWorkspace;
        // The hash is a 31-multiplier chain over the fields in declaration order, and a null field
        // counts as 0.
        int hashCode = (iDName == null ? 0 : iDName.hashCode()) * 31;
        String str = this.selectedDepartmentId;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.selectedDepartmentName;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.position;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.email;
        // Booleans add 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
        int hashCode5 = (((((((((hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31) + (this.loading ? 1231 : 1237)) * 31) + (this.isLastPrimaryWorkspace ? 1231 : 1237)) * 31) + (this.verified ? 1231 : 1237)) * 31) + (this.canReset ? 1231 : 1237)) * 31;
        String str5 = this.invitationUri;
        // saveEnabled is added last with no multiplier after it, so two states that differ only
        // there hash 6 apart (1237 - 1231).
        return ((hashCode5 + (str5 != null ? str5.hashCode() : 0)) * 31) + (this.saveEnabled ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Null fields print as null, e.g. EditWorkspaceDetailsViewState(selectedWorkspace=null,
        // ..., saveEnabled=false).
        StringBuilder sb = new StringBuilder("EditWorkspaceDetailsViewState(selectedWorkspace=");
        sb.append(this.selectedWorkspace);
        sb.append(", selectedDepartmentId=");
        sb.append(this.selectedDepartmentId);
        sb.append(", selectedDepartmentName=");
        sb.append(this.selectedDepartmentName);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", loading=");
        sb.append(this.loading);
        sb.append(", isLastPrimaryWorkspace=");
        sb.append(this.isLastPrimaryWorkspace);
        sb.append(", verified=");
        sb.append(this.verified);
        sb.append(", canReset=");
        sb.append(this.canReset);
        sb.append(", invitationUri=");
        sb.append(this.invitationUri);
        sb.append(", saveEnabled=");
        return sb.append(this.saveEnabled).append(")").toString();
    }
}
