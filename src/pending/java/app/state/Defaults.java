/*
 * Holds one shared ComposableLambda built from DefaultOptionsSource.INSTANCE when the class is
 * initialized.
 */
package app.state;

import app.compose.ComposableLambda;

public abstract class Defaults {
    public static final ComposableLambda defaultOptions = new ComposableLambda(
            DefaultOptionsSource.INSTANCE,
            false, 1071242099);
}
