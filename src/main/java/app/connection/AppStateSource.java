package app.connection;

/**
 * Source of the app's lifecycle state (foreground or background); AppStateHolder keeps it in a
 * state flow. It declares nothing, so readers take the state from the holder.
 */
public interface AppStateSource {
}
