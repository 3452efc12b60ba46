package profile;

import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;

/**
 * Branch numbers of a verification status in the profile screen's state collector
 * (ProfileStateCollector2): VERIFIED is 1, PENDING 2, UNVERIFIED 3 (the pending and unverified
 * profession labels follow them there).
 */
public abstract class ProfileStatusSwitchMap {
    public static final int[] $SwitchMap$nz$co$celo$app$infrastructure$models$response$VerificationStatus;

    static {
        int[] map = new int[VerificationStatus.values().length];
        map[VerificationStatus.VERIFIED.ordinal()] = 1;
        map[VerificationStatus.PENDING.ordinal()] = 2;
        map[VerificationStatus.UNVERIFIED.ordinal()] = 3;
        $SwitchMap$nz$co$celo$app$infrastructure$models$response$VerificationStatus = map;
    }
}
