package profession;

import com.google.android.gms.internal.measurement.m3_2;

import runtime.Checks;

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
     * Both strings must be non-null. The checks throw before any field is assigned.
     */
    public FormSuccess(String str, String str2, boolean z5) {
        Checks.checkParameterNotNull(str, "countryCode");
        Checks.checkParameterNotNull(str2, "name");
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
        // All three fields must match. submitEnabled is a primitive, so it is compared with !=
        // directly.
        if (!Checks.areEqual(this.countryCode, formSuccess.countryCode) || !Checks.areEqual(this.name, formSuccess.name) || this.submitEnabled != formSuccess.submitEnabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode values for true and false, so objects that are equal
        // by equals also hash equally.
        return (this.submitEnabled ? 1231 : 1237) + m3_2.e(this.name, this.countryCode.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // Prints as "Success(...)", not with the class name.
        StringBuilder sb2 = new StringBuilder("Success(countryCode=");
        sb2.append(this.countryCode);
        sb2.append(", name=");
        sb2.append(this.name);
        sb2.append(", submitEnabled=");
        return m3_2.o(sb2, this.submitEnabled, ")");
    }
}
