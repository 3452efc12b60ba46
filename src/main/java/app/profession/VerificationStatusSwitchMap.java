/*
 * Maps each VerificationStatus ordinal to a fixed case number for switch statements: VERIFIED
 * gives 1, PENDING 2 and UNVERIFIED 3. Any other constant keeps the default 0.
 */
package app.profession;

import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;

public abstract class VerificationStatusSwitchMap {
    public static final int[] $SwitchMap$nz$co$celo$app$infrastructure$models$response$VerificationStatus;

    static {
        int[] mapping = new int[VerificationStatus.values().length];
        // Each entry is guarded on its own, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            mapping[VerificationStatus.VERIFIED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VerificationStatus.PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[VerificationStatus.UNVERIFIED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nz$co$celo$app$infrastructure$models$response$VerificationStatus = mapping;
    }
}
