/*
 * Two constant values for foreground and background state, plus their Kotlin entries list.
 */
package app.connection;

public enum AppLifecycleState {
    OnForeground,
    OnBackground;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
