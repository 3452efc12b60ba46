/*
 * Displays conversation rows and a new-chat row in a list diffed by ConversationListDiffCallback.
 * Conversation rows are built from a view binding with click and long-click handlers that hold
 * this adapter, and a row is highlighted when its id equals selectedConversationId. The listener
 * field must be set before the conversation at position 0 is bound, because that bind reads it as
 * a ConversationListFragment. The new-chat row's binding is put together by looking up six
 * required child views, and fails with the name of the first one missing.
 */
package app.ui.adapters;

import app.flow.ConversationAdapterHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.ConversationListItemBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import app.ui.conversation.ConversationScreensKt;
import app.ui.conversation2.ConversationViewHolder;
import app.ui.conversation2.ItemHolder;
import app.conversation2.ConversationListFragment;
import app.ui.binding.ScreenContentBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

/**
 * Adapter for the conversation list. A ConversationItem gets view type 0 and a conversation row;
 * any other ConnectionFilterState gets type 1 and the new-chat row. Diffing uses
 * ConversationListDiffCallback.
 */
public final class ConversationListAdapter extends ConversationAdapterHolder {
   /**
    * Passed to every ConversationViewHolder.
    */
   public final Marker prefs;
   /**
    * Must be assigned before binding, and it is cast to ConversationListFragment. Any other
    * implementation fails with ClassCastException when the row at position 0 is bound.
    */
   public GenderItemClickListener listener;
   /**
    * Compared on bind to mark the selected conversation. A change shows only when rows are
    * rebound.
    */
   public String selectedConversationId;

   public ConversationListAdapter(Marker prefs) {
      super(ConversationListDiffCallback.INSTANCE);
      this.prefs = prefs;
   }

   @Override
   public int getItemViewType(int position) {
      return this.getItem(position) instanceof ConversationItem ? 0 : 1;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ConversationScreensKt.checkParameterNotNull(holder, "holder");
      ConnectionFilterState item = (ConnectionFilterState)this.getItem(position);
      if (item instanceof ConversationItem) {
         // Binding the top conversation hides a view in the fragment's layout. The step is skipped
         // if the fragment has no view yet or the view is not found.
         if (position == 0) {
            GenderItemClickListener listener = this.listener;
            if (listener == null) {
               // The throw null after this call ends the branch even if the call returned.
               ConversationScreensKt.throwUninitialized("listener");
               throw null;
            }

            View view = ((ConversationListFragment)listener).getView();
            View viewById;
            if (view != null) {
               viewById = view.findViewById(2131361934);
            } else {
               viewById = null;
            }

            if (viewById != null) {
               ViewUtils2.setVisible(viewById, false);
            }
         }

         ConversationViewHolder conversationViewHolder = (ConversationViewHolder)holder;
         Conversation conversation = ((ConversationItem)item).conversation;
         // The second argument tells the holder whether this row is the selected conversation.
         conversationViewHolder.bind(conversation, ConversationScreensKt.areEqual(conversation.getId(), this.selectedConversationId));
      } else {
         ((ItemHolder)holder).binding.getRoot().setOnClickListener(new ClickActionListener(2, new NewChatClickHandler(this)));
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ConversationScreensKt.checkParameterNotNull(parent, "parent");
      // View type 0 builds a conversation row; every other type builds the new-chat row.
      switch (viewType) {
         case 0:
            return new ConversationViewHolder(
               ScreenContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent),
               new ConversationClickHandler(this),
               new ConversationLongClickHandler(this),
               this.prefs
            );
         default:
            View view = LayoutInflater.from(parent.getContext()).inflate(2131558496, parent, false);
            // Holds the id of the child currently being looked up, for the error message
            int i = 2131362348;
            // The lookups are nested, so the binding is built only when all six children exist.
            View viewChild = ViewBindings.findChildViewById(view, 2131362348);
            if (viewChild != null) {
               i = 2131362642;
               TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131362642);
               if (textView != null) {
                  i = 2131362662;
                  ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, 2131362662);
                  if (imageView != null) {
                     i = 2131363571;
                     TextView textView2 = (TextView)ViewBindings.findChildViewById(view, 2131363571);
                     if (textView2 != null) {
                        i = 2131363585;
                        LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, 2131363585);
                        if (linearLayout != null) {
                           i = 2131363618;
                           TextView textView3 = (TextView)ViewBindings.findChildViewById(view, 2131363618);
                           if (textView3 != null) {
                              return new ItemHolder(
                                 new ConversationListItemBinding((ConstraintLayout)view, viewChild, textView, imageView, textView2, linearLayout, textView3)
                              );
                           }
                        }
                     }
                  }
               }
            }

            String message = "Missing required view with ID: ";
            String resourceName = view.getResources().getResourceName(i);
            // A missing child is reported as a NullPointerException carrying that child's resource
            // name.
            throw new NullPointerException(message.concat(resourceName));
      }
   }
}
