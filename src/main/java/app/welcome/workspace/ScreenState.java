package app.welcome.workspace;

/**
 * State of the workspace details screen shown apart from the form (for example ErrorState).
 */
public abstract class ScreenState {
}
