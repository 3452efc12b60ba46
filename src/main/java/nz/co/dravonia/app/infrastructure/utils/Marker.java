package nz.co.dravonia.app.infrastructure.utils;

/**
 * Declares no members, so implementing it adds no behaviour.
 */
public interface Marker {
}
