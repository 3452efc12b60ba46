/*
 * Empty marker type; the confirm fragment's generated component is cast to it before injection.
 */
package app.profile.email;

public interface ConfirmEmailEntryPoint {
}
