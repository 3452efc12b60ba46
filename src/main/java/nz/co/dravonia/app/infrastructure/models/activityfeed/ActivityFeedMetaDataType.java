/*
 * Names the three kinds of activity-feed metadata; getEntries returns one list of all constants,
 * built once from values().
 */
package nz.co.dravonia.app.infrastructure.models.activityfeed;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ActivityFeedMetaDataType {
    Message,
    Workspace,
    Team;

    private static final EnumEntries<ActivityFeedMetaDataType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ActivityFeedMetaDataType> getEntries() {
        return $ENTRIES;
    }

}
