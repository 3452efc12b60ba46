/*
 * Four main tabs, each carrying an explicit index equal to its ordinal, from MESSAGE 0 to ACTIVITY
 * 3.
 */
package app.ui.main;

public enum MainTab {
    MESSAGE(0),
    MY_NETWORK(1),
    LIBRARY(2),
    ACTIVITY(3);

    public static final MainTabCompanion Companion = new MainTabCompanion();
    private final int index;

    MainTab(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }
}
