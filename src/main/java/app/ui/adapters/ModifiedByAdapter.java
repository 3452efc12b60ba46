/*
 * Lists ModifiedBy records, one row each, showing the person's formatted full name with title and
 * the record's timestamp. Rows are inflated from one layout into a PropertyViewHolder.
 * onBindViewHolder writes both strings into the holder's ObservableViewState, which the row's
 * binding observes. items is a public list that getItemCount and onBindViewHolder read directly.
 * This adapter sends no change notifications itself, so code that edits items must notify it.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TwoLabelItemBinding;
import app.ui.conversation.ConversationScreensKt;
import app.ui.messages.ObservableViewState;


import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import nz.co.dravonia.app.infrastructure.models.ModifiedBy;
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter;
import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;

public final class ModifiedByAdapter extends RecyclerView.Adapter {

    /** One row: its two-label binding, bound to the row's own observable values. */
    public static final class PropertyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each holder owns its own state object, so rebinding a recycled row replaces only the
         * values that row shows.
         */
        public final ObservableViewState valueHolder = new ObservableViewState();
        public final TwoLabelItemBinding binding;

        public PropertyViewHolder(View view) {
            super(view);
            this.binding = new TwoLabelItemBinding(view);
            // Variable 36 is the binding's view model.
            this.binding.setVariable(36, this.valueHolder);
        }
    }


    public final String takenByLabel = "Taken by";

    public final ArrayList<ModifiedBy> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PropertyViewHolder holder = (PropertyViewHolder) viewHolder;
        ConversationScreensKt.checkParameterNotNull(holder, "holder");
        Object obj = this.items.get(position);
        ConversationScreensKt.requireNotNullConcat(obj, "get(...)");
        ModifiedBy item = (ModifiedBy) obj;
        // The name text comes from PersonNameFormatter, which is given the whole record.
        String formatFullNameWithTitle = PersonNameFormatter.formatFullNameWithTitle(item);
        Date timestamp = item.getTimestamp();
        String formatted = null;
        // The timestamp is formatted as day, month, year and a 12-hour clock with seconds and
        // AM/PM marker, in the device's default time zone.
        if (timestamp != null) {
            formatted = AppUtilsKt.formatDate(timestamp, "dd MMM yyyy h:mm:ss a", TimeZone.getDefault());
        }
        // A missing timestamp ends up as an empty string, so a recycled row shows no leftover
        // time.
        if (formatted == null) {
            formatted = "";
        }
        String str = formatted;

        ConversationScreensKt.checkParameterNotNull(formatFullNameWithTitle, "primaryText");
        ObservableViewState observableViewState = holder.valueHolder;
        // Each field write is followed by its own notifyPropertyChanged so the binding refreshes
        // that label.
        observableViewState.conversationTitle = formatFullNameWithTitle;
        observableViewState.notifyPropertyChanged(28);
        observableViewState.cannotUploadVerb = str;
        observableViewState.notifyPropertyChanged(31);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ConversationScreensKt.checkParameterNotNull(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558732, viewGroup, false);
        ConversationScreensKt.requireNotNull(inflate);
        return new PropertyViewHolder(inflate);
    }
}
