/*
 * Value-style ProfessionState carrying a profession and a verified flag, with equality, hash code
 * and text all built from both fields.
 */
package app.profession;

import nz.co.dravonia.app.infrastructure.models.Profession;

import kotlin.jvm.internal.Intrinsics;

public final class ProfessionSuccess extends ProfessionState {
    public final Profession profession;
    public final boolean userVerified;

    public ProfessionSuccess(Profession profession, boolean userVerified) {
        this.profession = profession;
        this.userVerified = userVerified;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfessionSuccess)) {
            return false;
        }
        ProfessionSuccess professionSuccess = (ProfessionSuccess) other;
        return Intrinsics.areEqual(this.profession, professionSuccess.profession) && this.userVerified == professionSuccess.userVerified;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode's values for true and false. Example: a profession
        // hash of 2 with a true flag gives 2 * 31 + 1231 = 1293.
        return (this.profession.hashCode() * 31) + (this.userVerified ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "Success(profession=" + this.profession + ", userVerified=" + this.userVerified + ")";
    }
}
