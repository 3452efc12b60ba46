/*
 * Data-set observer whose kind picks how it treats its owner. With kind 0 the owner is a
 * CursorAdapter: dataValid is set true on change and false on invalidation, then the matching
 * notify runs. With kind 1 the owner is a TabLayout and h is called for either event. With any
 * other kind, a change runs the base behaviour and then calls b on an f_2, and an invalidation
 * runs only the base behaviour. The owner must have the type its kind expects, or the cast throws
 * ClassCastException.
 */
package app.ui.cursor;

import M9.f_2;

import android.database.DataSetObserver;

import com.google.android.material.tabs.TabLayout;

public final class CursorDataSetObserver extends DataSetObserver {
   public final int kind;
   public final Object owner;

   public CursorDataSetObserver(int kind, Object owner) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onChanged() {
      int currentKind = this.kind;
      Object target = this.owner;
      switch(currentKind) {
      case 0:
         CursorAdapter adapter = (CursorAdapter)target;
         // dataValid is set before the notify, so views rebuilt in response see the data as valid.
         adapter.dataValid = true;
         adapter.notifyDataSetChanged();
         return;
      case 1:
         ((TabLayout)target).h();
         return;
      default:
         super.onChanged();
         ((f_2)target).b();
      }
   }

   @Override
   public final void onInvalidated() {
      int currentKind = this.kind;
      Object target = this.owner;
      switch(currentKind) {
      case 0:
         CursorAdapter adapter = (CursorAdapter)target;
         adapter.dataValid = false;
         adapter.notifyDataSetInvalidated();
         return;
      case 1:
         ((TabLayout)target).h();
         return;
      default:
         super.onInvalidated();
      }
   }
}
