/*
 * Whether the keyboard panel is shown; PanelHolder starts in CLOSED.
 */
package nz.co.dravonia.app.infrastructure.utils;

public enum PanelState {
   OPEN,
   CLOSED;

   private PanelState() {
   }
}
