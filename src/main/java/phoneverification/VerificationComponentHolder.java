/*
 * Marker type with no members; the verify fragment casts its generated component to it before
 * reading the application component.
 */
package phoneverification;

public interface VerificationComponentHolder {

}
