package nz.co.dravonia.app.infrastructure.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Tracks whether the soft keyboard panel is shown over the watched view, and tells the listener
 * when that changes.
 */
public final class PanelHolder {
   public PanelStateListener listener;
   public PanelState state;
   /**
    * Registered as the watched view's global layout listener: on each layout pass the keyboard
    * counts as OPEN when the visible window frame ends more than a quarter of the root height
    * above the root's bottom, CLOSED otherwise. Only a change of state reaches the listener.
    */
   public final ViewTreeObserver.OnGlobalLayoutListener updateRunnable;
   public WeakReference viewRef;

   /**
    * A new holder starts CLOSED, with no listener and no view reference.
    */
   public PanelHolder() {
      this.state = PanelState.CLOSED;
      this.updateRunnable = () -> {
         View view = this.viewRef != null ? (View) this.viewRef.get() : null;
         if (view == null) {
            return;
         }
         Rect visible = new Rect();
         view.getWindowVisibleDisplayFrame(visible);
         int rootHeight = view.getRootView().getHeight();
         PanelState newState = rootHeight - visible.bottom > rootHeight / 4 ? PanelState.OPEN : PanelState.CLOSED;
         if (newState != this.state) {
            this.state = newState;
            PanelStateListener panelStateListener = this.listener;
            if (panelStateListener != null) {
               panelStateListener.onStateChanged(newState);
            }
         }
      };
   }
}
