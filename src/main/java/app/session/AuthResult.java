/*
 * Outcome codes for an authentication step: four distinct results a caller can branch on.
 */
package app.session;

public enum AuthResult {
	SUCCESSFUL,
	REREGISTER,
	CANCELLED,
	ALREADY_SELECTED
}
