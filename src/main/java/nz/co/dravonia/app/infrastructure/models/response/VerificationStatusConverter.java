/*
 * Stores a VerificationStatus as its ordinal and reads it back. Null becomes 0, which reads back
 * as UNVERIFIED; VERIFIED becomes 1 and reads back as VERIFIED.
 */
package nz.co.dravonia.app.infrastructure.models.response;

public final class VerificationStatusConverter {
    public static final int $stable = 0;

    public final int enumToInt(VerificationStatus value) {
        return value != null ? value.ordinal() : 0;
    }

    public final VerificationStatus intToEnum(int value) {
        // An int outside 0 to 2 throws ArrayIndexOutOfBoundsException, and reordering the
        // constants changes what the stored ints mean.
        return VerificationStatus.values()[value];
    }
}
