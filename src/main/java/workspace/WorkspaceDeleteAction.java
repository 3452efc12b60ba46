/*
 * Stateless event with no fields. INSTANCE is the single shared value to emit and compare.
 */
package workspace;

import app.consent.state.ForgotPasswordEvent;

public final class WorkspaceDeleteAction extends ForgotPasswordEvent {
    public static final WorkspaceDeleteAction INSTANCE = new WorkspaceDeleteAction();
}
