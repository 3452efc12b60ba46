/*
 * Holds one error message as an immutable view state, and stores the message unchanged, null
 * included.
 */
package app.chat.externalchat;

import app.consent.state.ViewStateBase;

public final class ErrorState extends ViewStateBase {
    public final String message;

    public ErrorState(String message) {
        super();
        this.message = message;
    }
}
