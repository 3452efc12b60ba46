package app.inject;

/**
 * ServiceProvider index 6 builds this, passing itself as component.
 */
public final class StorageProvider {
  public final ServiceProvider component;

  public StorageProvider(final ServiceProvider component) {
    this.component = component;
  }
}
