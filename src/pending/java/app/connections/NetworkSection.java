package app.connections;

import enums.EnumEntryList;
import stdlib.StdlibFunctions;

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
     * Holds values() once, in declaration order.
     */
    private static final EnumEntryList $ENTRIES = StdlibFunctions.enumEntries(values());
}
