/*
 * Value-style ProfessionState carrying the id of the profession to verify, with equality, hash
 * code and text based on that id alone.
 */
package app.profession;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyProfessionAction extends ProfessionState {

    public final String professionId;

    public VerifyProfessionAction(String str) {
        this.professionId = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerifyProfessionAction)) {
            return false;
        }
        return Intrinsics.areEqual(this.professionId, ((VerifyProfessionAction) other).professionId);
    }

    @Override
    public final int hashCode() {
        // A null id hashes to 0, which stays consistent with equals, since areEqual treats two
        // null ids as equal.
        String str = this.professionId;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        return "VerifyProfession(professionId=" + this.professionId + ")";
    }
}
