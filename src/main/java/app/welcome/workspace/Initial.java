/*
 * Single shared search state that the query filter leaves untouched, unlike a result list.
 */
package app.welcome.workspace;

public final class Initial extends SearchState {
    public static final Initial INSTANCE = new Initial();
}
