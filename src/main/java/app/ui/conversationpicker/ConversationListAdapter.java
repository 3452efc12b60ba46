/*
 * Paged RecyclerView adapter for the picker's conversation list, with single selection. Each view
 * holder routes taps to selectConversation, which records the selected id and position, reports
 * matches through onConversationClick and redraws the old and new rows. onBindViewHolder
 * highlights a row by comparing its id with selectedId, so the highlight follows the id as pages
 * shift.
 */
package app.ui.conversationpicker;

import androidx.paging.PagingDataAdapter;
import app.ui.binding.ScreenContentBinding;
import kotlin.Unit;
import app.ui.conversation2.ConversationViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.utils.Marker;

public final class ConversationListAdapter extends PagingDataAdapter<Conversation, RecyclerView.ViewHolder> {
   public final Marker formatter;
   public final Function1 onConversationClick;
   public final Function0 onFirstItemBound;
   /**
    * Drives the highlight during binding; it stays set even when the id is no longer in the loaded
    * snapshot.
    */
   public String selectedId;
   /**
    * Null when nothing is selected or the id was not found in the last snapshot; it is used only
    * to know which row to redraw.
    */
   public Integer selectedPosition;

   public ConversationListAdapter(Marker formatter, ConversationPickedHandler onConversationClick) {
      super(ConversationDiffCallback.INSTANCE);
      this.formatter = formatter;
      this.onConversationClick = onConversationClick;
      this.onFirstItemBound = NoopUnitProvider.INSTANCE;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ConversationViewHolder viewHolder = (ConversationViewHolder)holder;
      Intrinsics.checkNotNullParameter(viewHolder, "holder");
      Timber.d("onBindViewHolder position = " + position);
      // Fires on every bind of row 0, not just the first one.
      if (position == 0) {
         this.onFirstItemBound.invoke();
      }

      // getItem can yield null, for example for a paging placeholder; such a row is not rebound.
      Conversation conversation = this.getItem(position);
      if (conversation != null) {
         viewHolder.bind(conversation, Intrinsics.areEqual(this.selectedId, conversation.getId()));
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Timber.d("onCreateViewHolder viewType = " + viewType);
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      ScreenContentBinding itemView = ScreenContentBinding.inflate(inflater, parent);
      // The tap callback hands the conversation to selectConversation; returning Unit satisfies
      // the Kotlin function type.
      return new ConversationViewHolder(itemView, conversation -> {
         selectConversation(conversation);
         return Unit.INSTANCE;
      }, NoopConversationAction.INSTANCE, this.formatter);
   }

   /**
    * Marks the tapped conversation as selected. A conversation with a null id changes nothing.
    * Every matching item is reported to onConversationClick, and the selected position ends at the
    * last match; the old row is redrawn only when it differs from the new one.
    */
   public void selectConversation(Conversation conversation) {
      String id = conversation.getId();
      if (id == null) {
         return;
      }
      this.selectedId = id;
      Integer selectedIndex = null;
      java.util.List<Conversation> items = snapshot();
      for (int index = 0; index < items.size(); index++) {
         Conversation item = items.get(index);
         if (item != null && id.equals(item.getId())) {
            selectedIndex = index;
            this.onConversationClick.invoke(item);
         }
      }
      // Example: ids are [a, b, c], row 0 is selected and c is tapped. selectedIndex becomes 2, so
      // row 0 is redrawn without the highlight and row 2 with it. Tapping a again finds the same
      // index, so only row 0 is redrawn.
      if (!java.util.Objects.equals(this.selectedPosition, selectedIndex)) {
         Integer previous = this.selectedPosition;
         if (previous != null) {
            notifyItemChanged(previous);
         }
      }
      this.selectedPosition = selectedIndex;
      if (selectedIndex != null) {
         notifyItemChanged(selectedIndex);
      }
   }
}
