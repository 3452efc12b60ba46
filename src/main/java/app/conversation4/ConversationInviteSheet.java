/*
 * Provides a single shared ForgotPasswordEvent subtype value, reached through the static instance
 * field.
 */
package app.conversation4;

import app.consent.state.ForgotPasswordEvent;

public final class ConversationInviteSheet extends ForgotPasswordEvent {
    public static final ConversationInviteSheet instance = new ConversationInviteSheet();
}
