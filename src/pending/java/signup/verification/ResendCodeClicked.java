package signup.verification;

import events.UiEvent;

/**
 * Stateless event asking for a new code. Callers use the shared INSTANCE.
 */
public final class ResendCodeClicked extends UiEvent {

    public static final ResendCodeClicked INSTANCE = new ResendCodeClicked();
}
