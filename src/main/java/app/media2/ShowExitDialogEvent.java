/*
 * Shared single event that makes PhotoEditEventHandler show the exit confirmation alert.
 */
package app.media2;

import app.consent.state.ForgotPasswordEvent;

public final class ShowExitDialogEvent extends ForgotPasswordEvent {
    public static final ShowExitDialogEvent INSTANCE = new ShowExitDialogEvent();
}
