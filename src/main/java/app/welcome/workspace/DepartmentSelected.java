/*
 * Event carrying the department chosen in the picker, compared and hashed by that department
 * alone.
 */
package app.welcome.workspace;

import kotlin.jvm.internal.Intrinsics;
import app.util4.WorkspaceEvent;

import nz.co.dravonia.app.infrastructure.models.IDName;

public final class DepartmentSelected extends WorkspaceEvent {
    public final IDName department;

    public DepartmentSelected(IDName department) {
        this.department = department;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DepartmentSelected)) {
            return false;
        }
        DepartmentSelected that = (DepartmentSelected) other;
        return Intrinsics.areEqual(this.department, that.department);
    }

    public final int hashCode() {
        // Dereferences department, so the event must be built with a non-null one, as the result
        // callback does after its null check.
        return this.department.hashCode();
    }

    public String toString() {
        return "DepartmentSelected(department=" + this.department + ")";
    }
}
