/*
 * Navigation arguments for the profession verification screen, read from a Bundle. category and
 * name are required non-null strings, while professionId is optional and stays null when absent.
 * fromBundle checks the keys in order, category first, and throws IllegalArgumentException on the
 * first problem, so a caller sees one error at a time.
 */
package profession;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Arguments needed to populate [ProfessionVerificationFragment] data.
 *
 * @param category The category of the profession in view/edit mode.
 * @param name The name of the profession in view/edit mode.
 * @param professionId The professionId of the profession in view mode.
 */
public final class ProfessionVerificationFragmentArgs implements NavArgs {

    public final String category;

    public final String name;

    /**
     * Null when the bundle lacks the key or holds null for it.
     */
    public final String professionId;

    /**
     * The constructor does no null checks; only fromBundle enforces that category and name are
     * present.
     */
    public ProfessionVerificationFragmentArgs(String str, String str2, String str3) {
        this.category = str;
        this.name = str2;
        this.professionId = str3;
    }

    public static final ProfessionVerificationFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any value is read from the bundle.
        bundle.setClassLoader(ProfessionVerificationFragmentArgs.class.getClassLoader());
        // A missing key and a key holding null give different messages: a missing key is reported
        // here, and a null value after getString.
        if (!bundle.containsKey("category")) {
            throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("category");
        if (string != null) {
            if (!bundle.containsKey("name")) {
                throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
            }
            String string2 = bundle.getString("name");
            if (string2 != null) {
                // A missing professionId and a null one both become null without error.
                String string3 = bundle.containsKey("professionId") ? bundle.getString("professionId") : null;

                return new ProfessionVerificationFragmentArgs(string, string2, string3);

            }
            throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfessionVerificationFragmentArgs)) {
            return false;
        }
        ProfessionVerificationFragmentArgs professionVerificationFragmentArgs = (ProfessionVerificationFragmentArgs) obj;
        // All three fields are compared, and two null professionId values count as equal.
        if (!Intrinsics.areEqual(this.category, professionVerificationFragmentArgs.category) || !Intrinsics.areEqual(this.name, professionVerificationFragmentArgs.name) || !Intrinsics.areEqual(this.professionId, professionVerificationFragmentArgs.professionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // category and name hashes are combined first; a null professionId adds 0, e.g. hashes 1
        // and 2 with no id give (1*31+2)*31 = 1023.
        int iA = ((this.category.hashCode() * 31) + this.name.hashCode()) * 31;
        String str = this.professionId;
        int hashCode = str == null ? 0 : str.hashCode();

        return hashCode + iA;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ProfessionVerificationFragmentArgs(category=");
        sb2.append(this.category);
        sb2.append(", name=");
        sb2.append(this.name);
        sb2.append(", professionId=");
        sb2.append(this.professionId);
        sb2.append(")");
        return sb2.toString();
    }
}
