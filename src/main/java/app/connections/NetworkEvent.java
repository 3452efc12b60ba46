package app.connections;

/**
 * Base of the events the My network screen handles: clicks on contacts, on its section rows and
 * actions (refresh, add workspace, add connections, show more/less, connection requests).
 */
public abstract class NetworkEvent {
}
