/*
 * Declares no members and adds nothing beyond what MainNavigator itself supplies.
 */
package app.ui.main;

public final class NoOpListener implements MainNavigator {
}
