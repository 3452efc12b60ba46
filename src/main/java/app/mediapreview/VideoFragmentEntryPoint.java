/*
 * Type that HiltVideoFragmentBase casts its generated component to before reading AppScope's
 * component.
 */
package app.mediapreview;

public interface VideoFragmentEntryPoint {
}
