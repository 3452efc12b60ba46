package app.media2;

import app.connections.NetworkEvent;

/**
 * Stateless singleton. The handler matches it by type to show the exit dialog.
 */
public final class ShowExitDialogEvent extends NetworkEvent {
    public static final ShowExitDialogEvent INSTANCE = new ShowExitDialogEvent();
}
