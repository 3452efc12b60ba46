/*
 * Item kinds stored in ActivityFeedItemEntity.type and compared there by identity.
 */
package app.activityfeed.sync;

public enum ActivityFeedItemType {
    Mention,

    WorkspaceJoined,

    TeamOnOffCall,

    Unknown
}
