/*
 * Stateless ViewState subclass, shared through its single INSTANCE field.
 */
package activityfeed;

import app.consent.state.ViewState;

public final class ActivityFeedKeyProvider extends ViewState {
    public static final ActivityFeedKeyProvider INSTANCE = new ActivityFeedKeyProvider();
}
