/*
 * A ForgotPasswordEvent subtype with no data; with no equals override, instances compare by
 * identity.
 */
package app.workspace.profile;

import app.consent.state.ForgotPasswordEvent;

public final class LoadEvent extends ForgotPasswordEvent {

}
