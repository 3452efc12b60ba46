/*
 * Immutable UI state holding the country code and name shown by the profession form, plus whether
 * its submit action is enabled; equality, hashing and text form use all three fields.
 */
package profession;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class is used to represent the success state of the form.
 */
public final class FormSuccess extends VerificationUiState {

    /**
     * Country code used during form submission.
     */
    public final String countryCode;

    /**
     * Name used during form submission.
     */
    public final String name;

    /**
     * Whether form submission is enabled or not.
     */
    public final boolean submitEnabled;

    /**
     * Both strings are checked non-null here, so equals, hashCode and toString use them without
     * null guards.
     */
    public FormSuccess(String str, String str2, boolean z5) {
        Intrinsics.checkNotNullParameter(str, "countryCode");
        Intrinsics.checkNotNullParameter(str2, "name");
        this.countryCode = str;
        this.name = str2;
        this.submitEnabled = z5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FormSuccess)) {
            return false;
        }
        FormSuccess formSuccess = (FormSuccess) obj;
        if (!Intrinsics.areEqual(this.countryCode, formSuccess.countryCode) || !Intrinsics.areEqual(this.name, formSuccess.name) || this.submitEnabled != formSuccess.submitEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines fields with the usual 31 multiplier; true adds 1231 and false adds 1237, e.g.
        // country hash 1, name hash 2 and true give (1*31+2)*31+1231 = 2254.
        return (this.submitEnabled ? 1231 : 1237) + ((this.countryCode.hashCode() * 31) + this.name.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Success(countryCode=");
        sb2.append(this.countryCode);
        sb2.append(", name=");
        sb2.append(this.name);
        sb2.append(", submitEnabled=");
        sb2.append(this.submitEnabled);
        sb2.append(")");
        return sb2.toString();
    }
}
