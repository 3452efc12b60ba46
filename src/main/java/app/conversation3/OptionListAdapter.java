/*
 * ArrayAdapter of MessageAction rows. Each row shows the action's icon and title, colours the
 * title by whether the action is highlighted, and passes a click on the row to onItemClick with
 * that action.
 */
package app.conversation3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class OptionListAdapter extends ArrayAdapter {

  public final Function1 onItemClick;

  public OptionListAdapter(Context context, ArrayList arrayList, Function1 itemClickHandler) {
    super(context, 2131558653, 2131363167, arrayList);
    this.onItemClick = itemClickHandler;
  }

  @Override
  public final View getView(int i, View view, ViewGroup viewGroup) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
    // The base adapter inflates or reuses the row and writes the item's toString into the text
    // view; the title set below overwrites that text.
    View view2 = super.getView(i, view, viewGroup);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "getView(...)");
    // i2 records which child lookup failed, so the exception below names the missing view's
    // resource.
    int i2 = 2131363165;
    ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view2, 2131363165);
    if (imageView != null) {
      i2 = 2131363167;
      TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view2, 2131363167);
      if (textView != null) {
        LinearLayout linearLayout = (LinearLayout) view2;
        MessageAction messageAction = (MessageAction) getItem(i);
        // A null item leaves the row as the base adapter produced it, with no new icon, colour or
        // click listener set.
        if (messageAction != null) {
          imageView.setImageResource(messageAction.getIconRes());
          textView.setText(getContext().getString(messageAction.getTitleRes()));
          textView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), messageAction.isHighlighted() ? 2131100642 : 2131099739));
          linearLayout.setOnClickListener(v -> this.onItemClick.invoke(messageAction));
        }
        return view2;
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(i2)));
  }
}
