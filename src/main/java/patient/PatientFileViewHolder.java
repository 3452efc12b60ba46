/*
 * RecyclerView view holder for one patient file row. The root ConstraintLayout of a
 * DirectoryItemBinding becomes the item view, and the holder keeps that binding and the click
 * callback.
 */
package patient;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.DirectoryItemBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class PatientFileViewHolder extends RecyclerView.ViewHolder
{
  public final DirectoryItemBinding item;
  public final Function1 onPatientFileClicked;

  public PatientFileViewHolder( DirectoryItemBinding item, Function1 onPatientFileClicked )
  {
    super( layoutOf( item, onPatientFileClicked ) );
    this.item = item;
    this.onPatientFileClicked = onPatientFileClicked;
  }

  /**
   * Runs before super, so a null callback throws before the holder exists. The binding's root must
   * be a ConstraintLayout, or the cast fails.
   */
  private static ConstraintLayout layoutOf( DirectoryItemBinding item, Function1 onPatientFileClicked )
  {
    Intrinsics.checkNotNullParameter( onPatientFileClicked, "onPatientFileClicked" );
    ConstraintLayout constraintLayout = (ConstraintLayout)item.root;
    return constraintLayout;
  }

  public static final int ITEM_TYPE = 0;
}
