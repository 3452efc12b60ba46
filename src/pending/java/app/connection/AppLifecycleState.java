package app.connection;

/**
 * Foreground and background states of the app.
 */
public enum AppLifecycleState {
    OnForeground,
    OnBackground;

    private static final vb.a_2 entries = A5.x_2.n0(values());
}
