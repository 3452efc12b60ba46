/*
 * UiEvent implementation that holds no state and has no behaviour of its own.
 */
package nz.co.dravonia.app.infrastructure.utils;

public final class EmptyMarker implements UiEvent {
}
