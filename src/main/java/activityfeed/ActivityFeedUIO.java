/*
 * Base for mapped feed rows: it keeps a display name and requires getId.
 */
package activityfeed;

public abstract class ActivityFeedUIO implements ActivityFeedItem {
    public final String name;

    public ActivityFeedUIO(String name) {
        this.name = name;
    }

    public abstract String getId();
}
