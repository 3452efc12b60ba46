/*
 * Stateless FetchResult case with one shared INSTANCE, so checks can use identity.
 */
package app.auth2;

public final class EmptyResult extends FetchResult {
    public static final EmptyResult INSTANCE = new EmptyResult();
}
