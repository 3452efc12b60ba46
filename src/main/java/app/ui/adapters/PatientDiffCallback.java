/*
 * Tells DiffUtil how to compare patient file items. Identity is matched by id, and content by full
 * equality, so a changed item with the same id is rebound in place rather than removed and
 * re-added.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.DiffUtil;

import app.patientfile.PatientFileItem;
import app.ui.conversation.ConversationScreensKt;

public final class PatientDiffCallback extends DiffUtil.ItemCallback<Object> {
    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        // Both arguments are cast unchecked; any object that is not a PatientFileItem throws here.
        PatientFileItem patientFileItem = (PatientFileItem) oldObject;
        PatientFileItem patientFileItem2 = (PatientFileItem) newObject;
        ConversationScreensKt.checkParameterNotNull(patientFileItem, "oldItem");
        ConversationScreensKt.checkParameterNotNull(patientFileItem2, "newItem");
        return ConversationScreensKt.areEqual(patientFileItem, patientFileItem2);
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        PatientFileItem patientFileItem = (PatientFileItem) oldObject;
        PatientFileItem patientFileItem2 = (PatientFileItem) newObject;
        ConversationScreensKt.checkParameterNotNull(patientFileItem, "oldItem");
        ConversationScreensKt.checkParameterNotNull(patientFileItem2, "newItem");
        // Only the id counts for identity, so two files with the same id are treated as one row.
        return ConversationScreensKt.areEqual(patientFileItem.id, patientFileItem2.id);
    }
}
