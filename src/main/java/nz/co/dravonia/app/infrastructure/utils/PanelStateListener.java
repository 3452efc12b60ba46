/*
 * Callback that PanelHolder invokes only when its keyboard panel state changes.
 */
package nz.co.dravonia.app.infrastructure.utils;

public interface PanelStateListener {
   void onStateChanged(PanelState state);
}
