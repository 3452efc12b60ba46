/*
 * Built by ServiceProvider index 8, which it keeps for component access.
 */
package app.inject;

public final class SettingsProvider {
  public final ServiceProvider component;

  public SettingsProvider(final ServiceProvider component) {
    this.component = component;
  }
}
