/*
 * Table indexed by VerificationStatus ordinal: VERIFIED gives 1 and every other status gives 0.
 */
package profile;

import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;

public abstract class VerificationStatusSwitchMap {
    public static final int[] $SwitchMap$nz$co$celo$app$infrastructure$models$response$VerificationStatus;

    static {
        int[] iArr = new int[VerificationStatus.values().length];
        // If VERIFIED is missing at run time, its entry stays 0 instead of class setup failing.
        try {
            iArr[VerificationStatus.VERIFIED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$nz$co$celo$app$infrastructure$models$response$VerificationStatus = iArr;
    }
}
