/*
 * Lists the sections of the network screen, from connection requests and workspaces to connections
 * and refresh.
 */
package app.connections;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NetworkSection {
    ConnectionRequests,
    AddWorkspace,
    AddWorkspaceCta,
    ShowMoreWorkspaces,
    ShowLessWorkspaces,
    AddConnections,
    AddConnectionsCta,
    RefreshPulled;

    /**
     * Caches the values as an EnumEntries list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
