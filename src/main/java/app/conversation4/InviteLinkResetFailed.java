package app.conversation4;

import app.consent.state.ForgotPasswordEvent;

/**
 * Event sent when resetting the conversation's invite link failed; the old link stays shown.
 */
public final class InviteLinkResetFailed extends ForgotPasswordEvent {
    /**
     * Shared instance. The class has no fields, so every instance carries identical data.
     */
    public static final InviteLinkResetFailed instance = new InviteLinkResetFailed();
}
