package app.inject;

/**
 * The type of the application's generated singleton component, as the application reads it from
 * its component manager. AppComponent (built as SingletonComponentImpl) implements it.
 */
public interface AppGeneratedComponent {
}
