package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.flow.BaseListAdapter;
import app.ui.binding.ProfileHeaderBindingBase;
import app.ui.click.DispatchingClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.ui.conversation2.CallbackViewHolder;

import kotlin.jvm.functions.Function1;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.models.Workspace;
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

import text.StringUtils;

/**
 * List adapter of Workspace rows. Each row shows name, department, position and email, and hides
 * any of them that is blank.
 */
public final class WorkspaceAdapter extends BaseListAdapter {
    public final Function1 onItemClick;
    public boolean hideEmail;
    public boolean selectable;

    /**
     * selectable starts true and hideEmail starts false.
     */
    public WorkspaceAdapter(Function1 onItemClick) {
        super(new TypedDiffCallback(1));
        this.onItemClick = onItemClick;
        this.selectable = true;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CallbackViewHolder callbackViewHolder = (CallbackViewHolder) holder;
        Intrinsics.checkNotNullParameter(callbackViewHolder, "holder");
        // A null item returns early and leaves the holder showing whatever it was last bound to.
        Workspace item = (Workspace) getItem(i);
        if (item == null) {
            return;
        }
        // Read once so that the whole row is bound against a single value of the flag.
        boolean hideEmail = this.hideEmail;
        String name = item.getName();
        String departmentName = item.getDepartmentName();
        String position = item.getPosition();
        String email = item.getEmail();
        ProfileHeaderBindingBase binding = callbackViewHolder.binding;
        binding.companyName.setText(name);
        TextView departmentView = binding.subtitleView;
        departmentView.setText(departmentName);
        TextView positionView = binding.captionView;
        positionView.setText(position);
        TextView emailRow = binding.valueView;
        emailRow.setText(email);
        TextView titleRow = binding.companyName;
        Intrinsics.checkNotNullExpressionValue(titleRow, "companyName");
        // A text view is shown only when its text is non-blank. For example, a department of "  "
        // hides the department view. The email view is also hidden whenever hideEmail is set.
        ViewUtils2.setVisible(titleRow, !StringUtils.isBlank(name));
        ViewUtils2.setVisible(departmentView, departmentName != null && !StringUtils.isBlank(departmentName));
        ViewUtils2.setVisible(positionView, position != null && !StringUtils.isBlank(position));
        ViewUtils2.setVisible(emailRow, !hideEmail && email != null && !StringUtils.isBlank(email));
        ImageView chevronImage = binding.chevronImage;
        Intrinsics.checkNotNullExpressionValue(chevronImage, "chevronImage");
        // The holder's selected flag controls the chevron, the divider and click handling
        // together.
        boolean selected = callbackViewHolder.selected;
        ViewUtils2.setVisible(chevronImage, selected);
        View divider = binding.divider;
        Intrinsics.checkNotNullExpressionValue(divider, "divider");
        ViewUtils2.setVisible(divider, selected);
        // The else branch clears all compound drawables, so a recycled view does not keep a badge
        // from a verified workspace it showed before.
        if (item.getVerificationStatus() == VerificationStatus.VERIFIED) {
            ViewUtils2.setEndIcon(titleRow, R.drawable.ic_verified_badge);
        } else {
            titleRow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        View rowView = binding.e;
        // Only selected holders get a click listener. The others are disabled instead.
        if (selected) {
            rowView.setOnClickListener(new DispatchingClickListener(14, callbackViewHolder, item));
        } else {
            rowView.setEnabled(false);
        }
    }

    /**
     * Every holder inflates the same layout whatever the view type. selectable is captured here,
     * so changing it later only affects holders created afterwards.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        int viewType = CallbackViewHolder.viewType;
        boolean selectable = this.selectable;
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        ViewDataBinding inflate = DataBindingUtil.inflate(from, R.layout.view_holder_title_caption_value, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        ProfileHeaderBindingBase binding = (ProfileHeaderBindingBase) inflate;
        Function1 onItemClick = this.onItemClick;
        return new CallbackViewHolder(binding, onItemClick, selectable);
    }
}
