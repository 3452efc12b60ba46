package app.ui.main;

/**
 * Companion of MainTab (MainTab.Companion). Callers reach the tabs through the enum itself
 * (MainTab.values(), getIndex()), so it holds no members of its own.
 */
public final class MainTabCompanion {
}
