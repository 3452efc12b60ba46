/*
 * Built by ServiceProvider index 4, which it keeps for component access.
 */
package app.inject;

public final class CacheProvider {
  public final ServiceProvider component;

  public CacheProvider(final ServiceProvider component) {
    this.component = component;
  }
}
