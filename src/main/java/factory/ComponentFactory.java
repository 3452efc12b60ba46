package factory;

/**
 * Type of the numbered factories the DI graph hands out in place of a built dependency
 * (app.inject.IndexedProvider: the providing host and the number of what it makes).
 */
public interface ComponentFactory {
}
