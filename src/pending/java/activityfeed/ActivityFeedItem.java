package activityfeed;

import timeutil.LocalDate;

/**
 * Common type for content rows and date headers; implementations may return a null date.
 */
public interface ActivityFeedItem {
    LocalDate getDate();
}
