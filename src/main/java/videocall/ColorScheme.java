/*
 * Marker with no members: BaseActivity runs its app-update checks only for activities that
 * implement it.
 */
package videocall;

public interface ColorScheme {
}
