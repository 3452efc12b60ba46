package app.notifications;

import H5.j_2;
import app.conversation3.ClickHandler;
import app.notifications2.Ringtone;
import data.store.ItemBinding;
import nz.co.dravonia.app.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.m3_2;

import java.util.ArrayList;

import x.s_2;

/**
 * The list starts empty. ringtones and selectedRingtone are set from outside, and this class never
 * redraws rows itself when they change.
 */
public final class RingtoneAdapter extends RecyclerView.Adapter {
    public final CreateConversationView itemClickListener;
    public final ArrayList ringtones;
    public Ringtone selectedRingtone;

    public RingtoneAdapter(CreateConversationView onItemClickListener) {
        j_2.l(onItemClickListener, "onItemClickListener");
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
        j_2.l(ringtoneViewHolder, "holder");
        Ringtone ringtone = (Ringtone) this.ringtones.get(position);
        // The listener is reattached on every bind because holders are recycled, so it must
        // capture the ringtone now at this position.
        ringtoneViewHolder.itemView.setOnClickListener(new ClickHandler(6, this, ringtone));
        Ringtone selected = this.selectedRingtone;
        j_2.l(ringtone, "ringtone");
        // The radio button is checked only for the row matching selectedRingtone, which keeps a
        // single choice visible.
        ItemBinding binding = ringtoneViewHolder.binding;
        ((RadioButton) binding.toggleView).setChecked(j_2.g(selected, ringtone));
        ((TextView) binding.titleView).setText(ringtone.name);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j_2.l(parent, "parent");
        View view = m3_2.g(parent, 2131558728, parent, false);
        // missingId is set before each lookup, so the exception names the first view that came
        // back null.
        int missingId = R.id.ringtone_name;
        TextView textView = (TextView) s_2.o(view, R.id.ringtone_name);
        if (textView != null) {
            missingId = R.id.ringtone_select_radio_btn;
            RadioButton radioButton = (RadioButton) s_2.o(view, R.id.ringtone_select_radio_btn);
            if (radioButton != null) {
                return new RingtoneViewHolder(new ItemBinding((ConstraintLayout) view, textView, radioButton, (ConstraintLayout) view, 16));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
