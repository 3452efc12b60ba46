/*
 * Value pair of a dialing code and a region code, both required to be non-null; equality, hashing
 * and toString cover both fields, so it can serve as a map key or set element.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

public final class CountryCode2 {
    public final String dialingCode;
    public final String regionCode;

    public CountryCode2(String str, String str2) {
        // Both checks throw before any field is set, so no instance ever holds a null code.
        Intrinsics.checkNotNullParameter(str, "dialingCode");
        Intrinsics.checkNotNullParameter(str2, "regionCode");
        this.dialingCode = str;
        this.regionCode = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountryCode2)) {
            return false;
        }
        CountryCode2 countryCode2 = (CountryCode2) obj;
        if (!Intrinsics.areEqual(this.dialingCode, countryCode2.dialingCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.regionCode, countryCode2.regionCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.dialingCode.hashCode();
        // Computes 31 * dialingCode.hashCode() + regionCode.hashCode(); for example, codes whose
        // hashes are 2 and 5 give 2*31+5 = 67.
        return this.regionCode.hashCode() + (iHashCode * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CountryCode(dialingCode=");
        sb.append(this.dialingCode);
        sb.append(", regionCode=");
        return sb.append(this.regionCode).append(")").toString();
    }
}
