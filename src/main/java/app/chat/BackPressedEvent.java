/*
 * Stateless event for a back press, shared as one instance.
 */
package app.chat;

import app.consent.state.ForgotPasswordEvent;

public final class BackPressedEvent extends ForgotPasswordEvent {
    public static final BackPressedEvent INSTANCE = new BackPressedEvent();
}
