/*
 * Built by ServiceProvider index 7, which it keeps for component access.
 */
package app.inject;

public final class AuthProvider {
  public final ServiceProvider component;

  public AuthProvider(final ServiceProvider component) {
    this.component = component;
  }
}
