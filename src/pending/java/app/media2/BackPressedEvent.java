package app.media2;

import app.connections.NetworkEvent;

/**
 * Stateless singleton. The handler matches it by type and forwards a back press.
 */
public final class BackPressedEvent extends NetworkEvent {
    public static final BackPressedEvent INSTANCE = new BackPressedEvent();
}
