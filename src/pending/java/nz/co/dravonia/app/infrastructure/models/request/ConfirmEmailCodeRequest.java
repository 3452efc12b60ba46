package nz.co.dravonia.app.infrastructure.models.request;

import H5.j_2;

public final class ConfirmEmailCodeRequest {
    public static final int $stable = 0;
    private final String code;
    private final String email;
    private final boolean updatePrimaryEmail;
    private final String verificationId;

    /**
     * The three strings pass through j_2.l. updatePrimaryEmail is a primitive, so it always
     * carries an explicit true or false.
     */
    public ConfirmEmailCodeRequest(String verificationId, String code, String email, boolean updatePrimaryEmail) {
        j_2.l(verificationId, "verificationId");
        j_2.l(code, "code");
        j_2.l(email, "email");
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
