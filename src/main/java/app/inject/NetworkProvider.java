/*
 * Built by ServiceProvider index 5, which it keeps for component access.
 */
package app.inject;

public final class NetworkProvider {
  public final ServiceProvider component;

  public NetworkProvider(final ServiceProvider component) {
    this.component = component;
  }
}
