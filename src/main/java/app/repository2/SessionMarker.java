package app.repository2;

/**
 * A marker interface with no members, so implementing it adds no methods.
 */
public interface SessionMarker {}
