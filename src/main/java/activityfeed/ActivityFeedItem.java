/*
 * Common contract for feed rows: each one exposes its LocalDate.
 */
package activityfeed;

import org.threeten.bp.LocalDate;

public interface ActivityFeedItem {
    LocalDate getDate();
}
