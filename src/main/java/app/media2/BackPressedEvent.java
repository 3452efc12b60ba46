/*
 * Shared single event that makes PhotoEditEventHandler pass a back press to the hosting activity.
 */
package app.media2;

import app.consent.state.ForgotPasswordEvent;

public final class BackPressedEvent extends ForgotPasswordEvent {
    public static final BackPressedEvent INSTANCE = new BackPressedEvent();
}
