/*
 * Another stateless ViewState subclass, reached through its INSTANCE singleton.
 */
package activityfeed;

import app.consent.state.ViewState;

public final class ActivityFeedTypeProvider extends ViewState {
    public static final ActivityFeedTypeProvider INSTANCE = new ActivityFeedTypeProvider();
}
