/*
 * Builds, once at class load, a table indexed by FeatureType ordinal where PreviewNotification
 * maps to 1 and every other constant to 0.
 */
package app.repository2;

import nz.co.dravonia.app.infrastructure.models.FeatureType;

// Switch table over FeatureType constants.
public abstract class FeatureSwitchMapHolder {
    public static final int[] $SwitchMap$nz$co$celo$app$infrastructure$models$FeatureType;

    static {
        int[] ordinals = new int[FeatureType.values().length];
        // Catching NoSuchFieldError leaves the slot at 0 if the constant is absent at run time.
        try {
            ordinals[FeatureType.PreviewNotification.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nz$co$celo$app$infrastructure$models$FeatureType = ordinals;
    }
}
