package app.di;

/**
 * A feature module of the notification receiver's component (its featureModule0 to featureModule5).
 * The graph has one module, AppModule, and it plays this part.
 */
public interface Dependency {
}
