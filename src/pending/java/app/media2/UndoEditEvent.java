package app.media2;

import app.connections.NetworkEvent;

/**
 * Stateless singleton. The handler matches it by type to undo the latest edit.
 */
public final class UndoEditEvent extends NetworkEvent {
    public static final UndoEditEvent INSTANCE = new UndoEditEvent();
}
