/*
 * Filter that queries a new cursor for a constraint and gives it to the adapter. performFiltering
 * runs on the filter's worker thread and builds FilterResults from the queried cursor.
 * publishResults then swaps that cursor in through changeCursor. The adapter field must be set
 * before use and must be an e1_2 that is also a CursorAdapter, because each method casts it.
 */
package app.ui.cursor;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.e1_2;

public final class CursorFilter extends Filter {
   public FragmentClickLambda adapter;

   public CursorFilter() {
   }

   @Override
   public final CharSequence convertResultToString(Object resultValue) {
      // The result value is a cursor, which the adapter's convertToString turns into text.
      return ((e1_2)this.adapter).convertToString((Cursor)resultValue);
   }

   @Override
   public final FilterResults performFiltering(CharSequence constraint) {
      e1_2 listAdapter = (e1_2)this.adapter;
      String query;
      // A null constraint becomes an empty query string.
      if(constraint == null) {
         query = "";
      } else {
         listAdapter.getClass();
         query = constraint.toString();
      }

      Object found;
      // Only queries while the owning view is shown.
      View anchor = listAdapter.m;
      // 0 is View.VISIBLE, so the view and its window must both be visible.
      if(anchor.getVisibility() == 0 && anchor.getWindowVisibility() == 0) {
         try {
            // g is called with n and the query; a RuntimeException from it gives empty results
            // instead of failing the filter.
            Cursor queried = listAdapter.g(listAdapter.n, query);
            found = queried;
            if(queried != null) {
               queried.getCount();
               found = queried;
            }
         } catch (RuntimeException e) {
            found = null;
         }
      } else {
         found = null;
      }

      FilterResults results = new FilterResults();
      // With a cursor, count is its row count; without one, count is 0 and values is null.
      if(found != null) {
         results.count = ((Cursor)found).getCount();
         results.values = found;
      } else {
         results.count = 0;
         results.values = null;
      }

      return results;
   }

   @Override
   public final void publishResults(CharSequence constraint, FilterResults results) {
      FragmentClickLambda client = this.adapter;
      e1_2 listAdapter = (e1_2)client;
      Cursor current = ((CursorAdapter)client).cursor;
      Object values = results.values;
      // A null result, or the cursor already shown, leaves the adapter unchanged; otherwise
      // changeCursor swaps it in and closes the old cursor.
      if(values != null && values != current) {
         Cursor newCursor = (Cursor)values;
         listAdapter.changeCursor(newCursor);
      }
   }
}
