/*
 * Singleton event; when the event handler receives it, it finishes the hosting activity.
 */
package workspace;

import app.consent.state.ForgotPasswordEvent;

public final class WorkspaceDefaultState extends ForgotPasswordEvent {
    public static final WorkspaceDefaultState INSTANCE = new WorkspaceDefaultState();
}
