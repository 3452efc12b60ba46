package profession;

import nz.co.dravonia.app.infrastructure.models.ProfessionCategory;
import kotlin.jvm.internal.Intrinsics;

/**
 * Event class used to represent the Custom Profession dialog to allow adding custom profession.
 *
 * @param profession - Custom profession to be added
 */
public final class ShowSpecifyDialogEvent extends ProfessionEvent {
    public final ProfessionCategory profession;

    /**
     * The profession is stored as given, with no null check.
     */
    public ShowSpecifyDialogEvent(ProfessionCategory professionCategory) {
        this.profession = professionCategory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowSpecifyDialogEvent)) {
            return false;
        }
        // Events are equal when their categories are equal under ProfessionCategory's own equals.
        if (!Intrinsics.areEqual(this.profession, ((ShowSpecifyDialogEvent) obj).profession)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.profession.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowSpecifyDialog(profession=" + this.profession + ")";
    }


}
