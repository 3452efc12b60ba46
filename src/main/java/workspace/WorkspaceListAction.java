/*
 * Field-less event. INSTANCE is the one shared value, so identity comparison suffices.
 */
package workspace;

import app.consent.state.ForgotPasswordEvent;

public final class WorkspaceListAction extends ForgotPasswordEvent {
    public static final WorkspaceListAction INSTANCE = new WorkspaceListAction();
}
