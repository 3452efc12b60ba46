/*
 * Defines the network events that carry no data, each as its own shared instance; equals is not
 * overridden, so these compare by identity and callers must pass these constants.
 */
package app.connections;

public final class NetworkAction extends NetworkEvent {
    public static final NetworkAction refresh = new NetworkAction();
    public static final NetworkAction addWorkspace = new NetworkAction();
    public static final NetworkAction addConnections = new NetworkAction();
    public static final NetworkAction showMore = new NetworkAction();
    public static final NetworkAction showLess = new NetworkAction();
    public static final NetworkAction connectionRequests = new NetworkAction();
    public static final NetworkAction addWorkspaceCta = new NetworkAction();
}
