package nz.co.dravonia.app.infrastructure.utils;

import java.lang.ref.WeakReference;

public final class PanelHolder {
   public PanelStateListener listener;
   public PanelState state;
   public final androidx.compose.ui.platform.m_2 action;
   public WeakReference viewRef;

   /**
    * A new holder starts CLOSED, with no listener and no view reference.
    */
   public PanelHolder() {
      this.state = PanelState.CLOSED;
      this.action = new androidx.compose.ui.platform.m_2(1, this);
   }
}
