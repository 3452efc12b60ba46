/*
 * Abstract adapter that shows the rows of an Android Cursor in list and drop-down views.
 * changeCursor swaps the cursor: it moves the content and data-set observers from the old cursor
 * to the new one, looks up the _id column, sets dataValid, notifies listeners and closes the
 * replaced cursor. The count, item, id and view methods all check dataValid and the current cursor
 * before reading rows. Subclasses supply newView, bindView and convertToString, and getFilter
 * creates a CursorFilter bound to this adapter.
 */
package app.ui.cursor;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.e1_2;
import androidx.compose.ui.platform.x1_2;

import com.google.android.gms.internal.measurement.m3_2;

public abstract class CursorAdapter extends BaseAdapter implements Filterable, FragmentClickLambda {
   public boolean autoRequery;
   /**
    * If this is set, it is registered on each cursor passed to changeCursor and unregistered from
    * the cursor it replaces.
    */
   public x1_2 contentObserver;
   public Cursor cursor;
   public CursorFilter filter;
   /**
    * Index of the _id column in the current cursor, or -1 when no cursor is set.
    */
   public int idColumn;
   /**
    * Set true by changeCursor with a non-null cursor and false with null; a kind-0
    * CursorDataSetObserver also flips it on change or invalidation.
    */
   public boolean dataValid;
   public CursorDataSetObserver dataSetObserver;

   public abstract void bindView(View view, Cursor cursor);

   public abstract String convertToString(Cursor cursor);

   public void changeCursor(Cursor newCursor) {
      Cursor oldCursor = this.cursor;
      // For the same cursor nothing is swapped, and clearing oldCursor stops the close below from
      // closing the cursor still in use.
      if(newCursor == oldCursor) {
         oldCursor = null;
      } else {
         // Observers come off the old cursor first, so its later events no longer reach this
         // adapter.
         if(oldCursor != null) {
            x1_2 oldContentObserver = this.contentObserver;
            if(oldContentObserver != null) {
               oldCursor.unregisterContentObserver(oldContentObserver);
            }

            CursorDataSetObserver oldDataSetObserver = this.dataSetObserver;
            if(oldDataSetObserver != null) {
               oldCursor.unregisterDataSetObserver(oldDataSetObserver);
            }
         }

         this.cursor = newCursor;
         if(newCursor != null) {
            x1_2 newContentObserver = this.contentObserver;
            if(newContentObserver != null) {
               newCursor.registerContentObserver(newContentObserver);
            }

            CursorDataSetObserver newDataSetObserver = this.dataSetObserver;
            if(newDataSetObserver != null) {
               newCursor.registerDataSetObserver(newDataSetObserver);
            }

            // Throws IllegalArgumentException if the new cursor has no _id column, which getItemId
            // reads.
            this.idColumn = newCursor.getColumnIndexOrThrow("_id");
            this.dataValid = true;
            this.notifyDataSetChanged();
         } else {
            // With a null cursor the adapter reports invalidated data, so getCount returns 0 and
            // getView throws.
            this.idColumn = -1;
            this.dataValid = false;
            this.notifyDataSetInvalidated();
         }
      }

      // The replaced cursor is closed once the new one is in place.
      if(oldCursor != null) {
         oldCursor.close();
      }

   }

   @Override
   public final int getCount() {
      // Returns zero when the data is invalid or no cursor is set, for example after
      // changeCursor(null).
      if(this.dataValid) {
         Cursor current = this.cursor;
         if(current != null) {
            return current.getCount();
         }
      }

      return 0;
   }

   @Override
   public View getDropDownView(int position, View view, ViewGroup parent) {
      if(this.dataValid) {
         this.cursor.moveToPosition(position);
         // A missing view is inflated with l and k from the e1_2 cast, using parent only for
         // layout and not attaching to it; the cast requires this adapter to be an e1_2.
         if(view == null) {
            e1_2 adapter = (e1_2)this;
            view = adapter.l.inflate(adapter.k, parent, false);
         }

         this.bindView(view, this.cursor);
         return view;
      } else {
         return null;
      }
   }

   @Override
   public final Filter getFilter() {
      // The filter is created on the first call, reused after that, and points back to this
      // adapter.
      if(this.filter == null) {
         CursorFilter newFilter = new CursorFilter();
         newFilter.adapter = this;
         this.filter = newFilter;
      }

      return this.filter;
   }

   @Override
   public final Object getItem(int position) {
      if(this.dataValid) {
         Cursor current = this.cursor;
         if(current != null) {
            // Returns the cursor itself, moved to the row, so a later move made by any other call
            // changes what the caller holds.
            current.moveToPosition(position);
            return this.cursor;
         }
      }

      return null;
   }

   @Override
   public final long getItemId(int position) {
      if(this.dataValid) {
         Cursor current = this.cursor;
         // Returns 0 when the data is invalid, no cursor is set or moveToPosition fails for an
         // out-of-range position; otherwise returns the long in the _id column.
         if(current != null && current.moveToPosition(position)) {
            int column = this.idColumn;
            long id = this.cursor.getLong(column);
            return id;
         }
      }

      return 0L;
   }

   @Override
   public View getView(int position, View view, ViewGroup parent) {
      // Unlike getCount and getItem, invalid data or an unreachable position throws
      // IllegalStateException instead of returning a default.
      if(!this.dataValid) {
         throw new IllegalStateException("this should only be called when the cursor is valid");
      } else if(!this.cursor.moveToPosition(position)) {
         String message = m3_2.j("couldn't move cursor to position ", position);
         throw new IllegalStateException(message);
      } else {
         // A null view comes from the subclass's newView; a recycled view is rebound in place.
         if(view == null) {
            view = this.newView(parent);
         }

         this.bindView(view, this.cursor);
         return view;
      }
   }

   public abstract View newView(ViewGroup parent);
}
