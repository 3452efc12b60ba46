/*
 * Immutable list-screen state holding the loaded professions, with equality and hashing delegated
 * to the list.
 */
package profession;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data class used to represent the list of available professions.
 *
 * @param professionList List of available professions
 */
public final class ProfessionListSuccess extends ProfessionListState {
    public final List professionList;

    public ProfessionListSuccess(List list) {

        // A null list is rejected, so hashCode can call the list directly.
        Intrinsics.checkNotNullParameter(list, "professionList");
        this.professionList = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfessionListSuccess)) {
            return false;
        }
        ProfessionListSuccess successVar = (ProfessionListSuccess) obj;
        // Compares the lists with List.equals, so two distinct instances holding equal items are
        // equal.
        if (!Intrinsics.areEqual(this.professionList, successVar.professionList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.professionList.hashCode();
    }

    @Override
    public final String toString() {

        // The label reads Success, the same word FormSuccess uses in its text form.
        return "Success(professionList=" + this.professionList + ")";

    }
}
