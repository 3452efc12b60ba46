/*
 * Shared single event that makes PhotoEditEventHandler undo the editor's last change.
 */
package app.media2;

import app.consent.state.ForgotPasswordEvent;

public final class UndoEditEvent extends ForgotPasswordEvent {
    public static final UndoEditEvent INSTANCE = new UndoEditEvent();
}
