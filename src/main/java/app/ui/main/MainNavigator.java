package app.ui.main;

/**
 * Navigator of the main screen, injected into it (ActivityInjector sets mainNavigator from the
 * component's mainNavigatorProvider). NoOpListener is the implementation that does nothing.
 */
public interface MainNavigator {
}
