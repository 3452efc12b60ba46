package app.notifications;

import kotlin.jvm.internal.Intrinsics;
import notifications.RingtoneClickListener;
import app.conversation3.ClickHandler;
import app.notifications2.Ringtone;
import nz.co.dravonia.app.databinding.ItemRingtoneBinding;
import nz.co.dravonia.app.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;

/**
 * The list starts empty. ringtones and selectedRingtone are set from outside, and this class never
 * redraws rows itself when they change.
 */
public final class RingtoneAdapter extends RecyclerView.Adapter {
    public final RingtoneClickListener itemClickListener;
    public final ArrayList ringtones;
    public Ringtone selectedRingtone;

    public RingtoneAdapter(RingtoneClickListener onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.itemClickListener = onItemClickListener;
        this.ringtones = new ArrayList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.ringtones.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RingtoneViewHolder ringtoneViewHolder = (RingtoneViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(ringtoneViewHolder, "holder");
        Ringtone ringtone = (Ringtone) this.ringtones.get(position);
        // The listener is reattached on every bind because holders are recycled, so it must
        // capture the ringtone now at this position.
        ringtoneViewHolder.itemView.setOnClickListener(new ClickHandler(6, this, ringtone));
        Ringtone selected = this.selectedRingtone;
        Intrinsics.checkNotNullParameter(ringtone, "ringtone");
        // The radio button is checked only for the row matching selectedRingtone, which keeps a
        // single choice visible.
        ItemRingtoneBinding binding = ringtoneViewHolder.binding;
        binding.ringtoneSelectRadioBtn.setChecked(Intrinsics.areEqual(selected, ringtone));
        binding.ringtoneName.setText(ringtone.name);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558728, parent, false);
        // missingId is set before each lookup, so the exception names the first view that came
        // back null.
        int missingId = R.id.ringtone_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.ringtone_name);
        if (textView != null) {
            missingId = R.id.ringtone_select_radio_btn;
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.ringtone_select_radio_btn);
            if (radioButton != null) {
                return new RingtoneViewHolder(new ItemRingtoneBinding((ConstraintLayout) view, textView, radioButton));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
