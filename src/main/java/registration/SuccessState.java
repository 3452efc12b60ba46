/*
 * SignUpState carrying whether account creation is enabled, with equality and hashing on that
 * single flag.
 */
package registration;

public final class SuccessState extends SignUpState {
    public final boolean createAccountEnabled;

    public SuccessState(boolean createAccountEnabled) {
        super();
        this.createAccountEnabled = createAccountEnabled;
    }

    @Override
    public final String toString() {
        return "Success(createAccountEnabled=" + this.createAccountEnabled + ")";
    }

    @Override
    public final int hashCode() {
        // Matches Boolean.hashCode, so true gives 1231 and false 1237; equal states always hash
        // the same.
        return this.createAccountEnabled ? 1231 : 1237;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity or an equal flag makes two SuccessState values equal.
        if (this != other) {
            if (other instanceof SuccessState) {
                SuccessState state = (SuccessState) other;
                if (this.createAccountEnabled == state.createAccountEnabled) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
