/*
 * Bridges a dialog button click to an ActionItem: the which index is ignored, and onClick calls
 * the item's onClick function once.
 */
package nz.co.dravonia.app.infrastructure.utils;

import android.content.DialogInterface;

// Dialog button listener that runs the item's action; every kind behaves the same.
public final class ActionClickListener implements DialogInterface.OnClickListener {
   public final ActionItem item;
   public final int kind;

   /**
    * item and its onClick must be non-null, or a click throws NullPointerException.
    */
   public ActionClickListener(ActionItem item, int kind) {
      this.kind = kind;
      this.item = item;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int kind = this.kind;
      ActionItem item = this.item;
      switch(kind) {
      case 0:
         item.onClick.invoke();
         return;
      case 1:
         item.onClick.invoke();
         return;
      case 2:
         item.onClick.invoke();
         return;
      case 3:
         item.onClick.invoke();
         return;
      case 4:
         item.onClick.invoke();
         return;
      default:
         item.onClick.invoke();
      }
   }
}
