/*
 * Holds a consent form before and after a change, and is handed out as the diff payload for a row
 * whose contents changed. equals compares both sides with null-safe equality. hashCode mixes them
 * as 31 × hash(old) + hash(new), counting null as 0, so hashes 2 and 5 give 67. Two changes with
 * the sides swapped are not equal.
 */
package app.ui.adapters;

import nz.co.dravonia.app.infrastructure.models.ConsentForm;

public final class ConsentChange {
    public final Object newData;
    public final Object oldData;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsentChange)) {
            return false;
        }
        ConsentChange consentChange = (ConsentChange) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.oldData, consentChange.oldData)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.newData, consentChange.newData)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode;
        Object consentForm = this.oldData;
        int i = 0;
        if (consentForm == null) {
            hashCode = 0;
        } else {
            hashCode = consentForm.hashCode();
        }
        int i2 = hashCode * 31;
        Object consentForm2 = this.newData;
        if (consentForm2 != null) {
            i = consentForm2.hashCode();
        }
        return i + i2;
    }

    public final String toString() {
        // Prints with the label Change, not the class name.
        return "Change(oldData=" + this.oldData + ", newData=" + this.newData + ")";
    }

    public ConsentChange(ConsentForm consentForm, ConsentForm consentForm2) {
        this.oldData = consentForm;
        this.newData = consentForm2;
    }
}
