package app.auth2;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Groups a department's contacts with their company: company name and id (both required), a
 * verification flag, an optional department name and the contact list. Equality compares all five
 * fields in turn, and the hash folds them together with repeated multiplication by 31.
 */
public final class DepartmentContacts {
    public final String companyName;
    public final String companyId;
    public final boolean isVerified;
    public final String departmentName;
    public final List contacts;

    /**
     * departmentName may be null, and equals and hashCode both handle that; contacts must be
     * non-null for hashCode to work, though nothing here checks it.
     */
    public DepartmentContacts(String str, String str2, boolean z, String str3, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(str, "companyName");
        Intrinsics.checkNotNullParameter(str2, "companyId");
        this.companyName = str;
        this.companyId = str2;
        this.isVerified = z;
        this.departmentName = str3;
        this.contacts = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DepartmentContacts)) {
            return false;
        }
        DepartmentContacts departmentContacts = (DepartmentContacts) obj;
        if (!Intrinsics.areEqual(this.companyName, departmentContacts.companyName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.companyId, departmentContacts.companyId)) {
            return false;
        }
        if (this.isVerified != departmentContacts.isVerified) {
            return false;
        }
        if (!Intrinsics.areEqual(this.departmentName, departmentContacts.departmentName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contacts, departmentContacts.contacts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.companyName.hashCode();
        // Booleans hash as 1231 for true and 1237 for false, as Boolean.hashCode does; with a
        // companyName hash of 1, a companyId hash of 2 and isVerified true this gives
        // ((1*31+2)*31+1231)*31 = 69874.
        int iBoxInt = (((iHashCode * 31) + this.companyId.hashCode()) * 31 + (this.isVerified ? 1231 : 1237)) * 31;
        String str = this.departmentName;
        // A null departmentName contributes 0, the same as a name whose hash is 0.
        int iHashCode2 = (iBoxInt + (str == null ? 0 : str.hashCode())) * 31;
        return this.contacts.hashCode() + iHashCode2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DepartmentContacts(companyName=");
        sb.append(this.companyName);
        sb.append(", companyId=");
        sb.append(this.companyId);
        sb.append(", isVerified=");
        sb.append(this.isVerified);
        sb.append(", departmentName=");
        sb.append(this.departmentName);
        sb.append(", contacts=");
        return sb.append(this.contacts).append(")").toString();
    }
}
