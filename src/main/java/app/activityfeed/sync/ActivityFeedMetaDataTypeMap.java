/*
 * Builds, once at class initialisation, a table indexed by ActivityFeedMetaDataType ordinal that
 * maps Message to 1, Workspace to 2 and Team to 3. Every other slot keeps the array default of 0.
 */
package app.activityfeed.sync;

import nz.co.dravonia.app.infrastructure.models.activityfeed.ActivityFeedMetaDataType;

public abstract class ActivityFeedMetaDataTypeMap {

    public static final int[] $SwitchMap$nz$co$celo$app$infrastructure$models$activityfeed$ActivityFeedMetaDataType;

    static {
        // Sized from values() so that every ordinal is a valid index.
        int[] mapping = new int[ActivityFeedMetaDataType.values().length];
        // A constant missing at runtime is simply left unmapped.
        try {
            mapping[ActivityFeedMetaDataType.Message.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActivityFeedMetaDataType.Workspace.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActivityFeedMetaDataType.Team.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nz$co$celo$app$infrastructure$models$activityfeed$ActivityFeedMetaDataType = mapping;
    }
}
