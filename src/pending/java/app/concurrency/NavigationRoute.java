/*
 * A NavigationBase subtype that declares no members of its own.
 */
package app.concurrency;

public interface NavigationRoute extends NavigationBase {

}
