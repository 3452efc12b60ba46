/*
 * View state that carries the media export options list. Two states are equal, and hash alike,
 * exactly when their lists are equal.
 */
package app.ui.export;

import java.util.ArrayList;
import java.util.List;

import app.consent.state.ViewState;

import kotlin.jvm.internal.Intrinsics;


public final class ClinicalRecordViewState extends ViewState {
    public final List mediaExportOptions;

    public ClinicalRecordViewState(
            ArrayList mediaExportOptions) {
        Intrinsics.checkNotNullParameter(mediaExportOptions, "mediaExportOptions");
        // Stores the caller's list itself, so later changes to that list show through this state
        // and change its equality and hash.
        this.mediaExportOptions = mediaExportOptions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClinicalRecordViewState)) {
            return false;
        }
        ClinicalRecordViewState other = (ClinicalRecordViewState) obj;
        if (!Intrinsics.areEqual(this.mediaExportOptions, other.mediaExportOptions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only the list, which keeps hashCode consistent with equals.
        return this.mediaExportOptions.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("ClinicalRecordViewState(mediaExportOptions=").append(this.mediaExportOptions).append(")").toString();
    }
}
