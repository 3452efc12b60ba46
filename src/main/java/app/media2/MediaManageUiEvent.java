/*
 * Empty interface that declares no methods for implementing types to supply.
 */
package app.media2;

public interface MediaManageUiEvent {
}
