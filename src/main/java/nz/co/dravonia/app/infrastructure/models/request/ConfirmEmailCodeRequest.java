/*
 * Immutable request holding a verification id, a code, an email and an updatePrimaryEmail flag.
 * Each value is set once in the constructor and read through a getter, and the class has no
 * setters.
 */
package nz.co.dravonia.app.infrastructure.models.request;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmEmailCodeRequest {
    public static final int $stable = 0;
    private final String code;
    private final String email;
    private final boolean updatePrimaryEmail;
    private final String verificationId;

    /**
     * The three strings pass through Intrinsics.checkNotNullParameter. updatePrimaryEmail is a primitive, so it always
     * carries an explicit true or false.
     */
    public ConfirmEmailCodeRequest(String verificationId, String code, String email, boolean updatePrimaryEmail) {
        Intrinsics.checkNotNullParameter(verificationId, "verificationId");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(email, "email");
        // The assignments come after all three checks, so a null argument throws before any field
        // is set and no partly built object escapes.
        this.verificationId = verificationId;
        this.code = code;
        this.email = email;
        this.updatePrimaryEmail = updatePrimaryEmail;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getEmail() {
        return this.email;
    }

    public final boolean getUpdatePrimaryEmail() {
        return this.updatePrimaryEmail;
    }

    public final String getVerificationId() {
        return this.verificationId;
    }
}
