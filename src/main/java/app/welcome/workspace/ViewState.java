/*
 * Immutable snapshot of the workspace details form, holding the selected workspace, the selected
 * department, the position text and a loading flag. Any of the first three may be null. Equality
 * and hashing cover all four fields, and copy$default builds a changed copy.
 */
package app.welcome.workspace;

import kotlin.jvm.internal.Intrinsics;
import nz.co.dravonia.app.infrastructure.models.IDName;

public final class ViewState {
    public final boolean loading;
    public final String position;
    public final IDName selectedDepartment;
    public final IDName selectedWorkspace;

    public ViewState(IDName selectedWorkspace, IDName selectedDepartment, String position, boolean loading) {
        this.selectedWorkspace = selectedWorkspace;
        this.selectedDepartment = selectedDepartment;
        this.position = position;
        this.loading = loading;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewState)) {
            return false;
        }
        ViewState that = (ViewState) other;
        return Intrinsics.areEqual(this.selectedWorkspace, that.selectedWorkspace)
                && Intrinsics.areEqual(this.selectedDepartment, that.selectedDepartment)
                && Intrinsics.areEqual(this.position, that.position)
                && this.loading == that.loading;
    }

    public final int hashCode() {
        IDName workspace = this.selectedWorkspace;
        // Example: with all three references null and loading false, each partial sum stays 0 and
        // the result is 1237.
        int workspaceHash = (workspace == null ? 0 : workspace.hashCode()) * 31;
        IDName department = this.selectedDepartment;
        int departmentHash = department == null ? 0 : department.hashCode();
        int combined = (workspaceHash + departmentHash) * 31;
        String text = this.position;
        return ((combined + (text != null ? text.hashCode() : 0)) * 31) + (this.loading ? 1231 : 1237);
    }

    public String toString() {
        return "ViewState(selectedWorkspace=" + this.selectedWorkspace + ", selectedDepartment=" + this.selectedDepartment + ", position=" + this.position + ", loading=" + this.loading + ")";
    }

    /**
     * Each set bit in mask keeps the old field and each clear bit takes the new argument: bit 1 is
     * the workspace, 2 the department, 4 the position and 8 loading. Example: mask 14 keeps the
     * department, position and loading and replaces only the workspace.
     */
    public static ViewState copy$default(ViewState viewState, IDName newWorkspace, IDName newDepartment, String newPosition, boolean newLoading, int mask) {
        IDName selectedWorkspace = (mask & 1) != 0 ? viewState.selectedWorkspace : newWorkspace;
        IDName selectedDepartment = (mask & 2) != 0 ? viewState.selectedDepartment : newDepartment;
        String position = (mask & 4) != 0 ? viewState.position : newPosition;
        boolean loading = (mask & 8) != 0 ? viewState.loading : newLoading;
        // Dereferences viewState so that a null source fails even when mask is 0 and no field was
        // read from it.
        viewState.getClass();
        return new ViewState(selectedWorkspace, selectedDepartment, position, loading);
    }
}
