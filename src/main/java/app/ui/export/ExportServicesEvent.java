/*
 * Event that carries a list of export services. Equality compares only the lists.
 */
package app.ui.export;

import java.util.List;

import app.consent.state.ForgotPasswordEvent;

import kotlin.jvm.internal.Intrinsics;


public final class ExportServicesEvent extends ForgotPasswordEvent {

    public final List exportServices;

    public ExportServicesEvent(List exportServices) {

        // The list is stored as given, with no null check. equals tolerates a null list through
        // Intrinsics.areEqual, but hashCode dereferences it, so hashing needs a non-null list.
        this.exportServices = exportServices;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportServicesEvent)) {
            return false;
        }
        ExportServicesEvent other = (ExportServicesEvent) obj;
        if (!Intrinsics.areEqual(this.exportServices, other.exportServices)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing only the list.
        return this.exportServices.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("ClinicalRecordViewEvent(exportServices=").append(this.exportServices).append(")").toString();
    }
}
