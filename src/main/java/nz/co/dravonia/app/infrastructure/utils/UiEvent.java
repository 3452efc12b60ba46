/*
 * Empty marker interface; EmptyMarker is one implementation of it.
 */
package nz.co.dravonia.app.infrastructure.utils;

public interface UiEvent {
}
