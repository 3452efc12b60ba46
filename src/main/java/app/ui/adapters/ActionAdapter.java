/*
 * Shows one clickable action row whose presence follows the inherited visibility toggle, so the
 * list holds zero or one rows. onCreateViewHolder inflates the row through data binding and wraps
 * it in an ActionViewHolder. onBindViewHolder attaches a click listener to the row's root, built
 * from the PrivacyClickAction given to the constructor.
 */
package app.ui.adapters;

import app.ui.binding.AbstractRowBinding;
import app.ui.conversation.ConversationScreensKt;
import app.connections.PrivacyClickAction;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public final class ActionAdapter extends ToggleableItemAdapter {
   public final Function0 onClick;

   public ActionAdapter(PrivacyClickAction onClick) {
      this.onClick = onClick;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ActionViewHolder actionHolder = (ActionViewHolder)holder;
      ConversationScreensKt.checkParameterNotNull(actionHolder, "holder");
      // The listener is set again on every bind, so a recycled holder always calls this adapter's
      // callback.
      actionHolder.binding.getRoot().setOnClickListener(new ClickActionListener(1, onClick));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ConversationScreensKt.checkParameterNotNull(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      int bindingVersion = AbstractRowBinding.bindingVersion;
      DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
      // attachToParent is false because RecyclerView adds the item view to the parent itself.
      AbstractRowBinding binding = (AbstractRowBinding)ViewDataBinding.inflateInternal(inflater, 2131558673, parent, false, null);
      ConversationScreensKt.checkExpressionNotNull(binding, "inflate(...)");
      return new ActionViewHolder(binding);
   }
}
