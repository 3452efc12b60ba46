/*
 * Two lookup tables that turn VerificationStatus and ConnectionState constants into small case
 * numbers. Each table is indexed by a constant's ordinal and holds 1, 2, 3 or 4 in the listed
 * order. Any constant not listed keeps 0.
 */
package app.contactdetails;

import nz.co.dravonia.app.infrastructure.models.ConnectionState;
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$nz$co$celo$app$infrastructure$models$response$VerificationStatus;
    public static final int[] $SwitchMap$nz$co$celo$app$infrastructure$models$ConnectionState;

    static {
        int[] iArr = new int[VerificationStatus.values().length];
        // Each store sits in its own try, so a constant missing from the enum at run time leaves
        // its slot 0 instead of failing class initialization.
        try {
            iArr[VerificationStatus.VERIFIED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr[VerificationStatus.UNVERIFIED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr[VerificationStatus.PENDING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$nz$co$celo$app$infrastructure$models$response$VerificationStatus = iArr;
        int[] iArr2 = new int[ConnectionState.values().length];
        try {
            iArr2[ConnectionState.Disconnected.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr2[ConnectionState.Rejected.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr2[ConnectionState.Accepted.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr2[ConnectionState.Pending.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$nz$co$celo$app$infrastructure$models$ConnectionState = iArr2;
    }
}
