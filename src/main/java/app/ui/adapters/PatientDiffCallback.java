package app.ui.adapters;

import androidx.recyclerview.widget.DiffUtil;

import app.patientfile.PatientFileItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rows count as the same item when their ids match. A row is rebound whenever PatientFileItem
 * equality reports a difference.
 */
public final class PatientDiffCallback extends DiffUtil.ItemCallback<Object> {
    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        PatientFileItem patientFileItem = (PatientFileItem) oldObject;
        PatientFileItem patientFileItem2 = (PatientFileItem) newObject;
        Intrinsics.checkNotNullParameter(patientFileItem, "oldItem");
        Intrinsics.checkNotNullParameter(patientFileItem2, "newItem");
        return Intrinsics.areEqual(patientFileItem, patientFileItem2);
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        PatientFileItem patientFileItem = (PatientFileItem) oldObject;
        PatientFileItem patientFileItem2 = (PatientFileItem) newObject;
        Intrinsics.checkNotNullParameter(patientFileItem, "oldItem");
        Intrinsics.checkNotNullParameter(patientFileItem2, "newItem");
        return Intrinsics.areEqual(patientFileItem.id, patientFileItem2.id);
    }
}
