/*
 * Holds one SignalR log card's binding and the colors used to paint its values, and builds the
 * two-part labels the adapter sets on each line. Each color is a Lazy built from a ColorResolver
 * with its own index. It is resolved on the first getValue and reused for later binds of this
 * holder.
 */
package app.ui.adapters;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util4.NotificationSettingsBinding;


import kotlin.Lazy;
import kotlin.LazyKt;

public final class SignalRLogViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final NotificationSettingsBinding binding;

    public final Lazy connectedColor;
    public final Lazy disconnectedColor;
    public final Lazy defaultColor;

    public SignalRLogViewHolder(NotificationSettingsBinding binding) {
        // The holder's item view is the binding's rootLayout, so the adapter must pass a binding
        // built from the inflated row.
        super((ConstraintLayout) binding.rootLayout);
        this.binding = binding;

        this.connectedColor = LazyKt.lazy(
                new ColorResolver(this, 1)
        );

        this.defaultColor = LazyKt.lazy(
                new ColorResolver(this, 0)
        );
        this.disconnectedColor = LazyKt.lazy(
                new ColorResolver(this, 2)
        );
    }

    /**
     * The label part always gets a fixed foreground color and a StyleSpan; the value part gets
     * assetColor only when value is not null. Example: label "ConnId: " (8 chars) with value "abc"
     * gives spans 0 to 8 and 8 to 11. A null value yields the text "ConnId: null" with no value
     * span.
     */
    public static SpannableString buildLabel(int assetColor, String label, String value) {
        CharSequence text = label + value;
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(-16777216), 0, label.length(), 33);
        spannable.setSpan(new StyleSpan(1), 0, label.length(), 33);
        if (value != null) {
            spannable.setSpan(new ForegroundColorSpan(assetColor), label.length(), spannable.length(), 33);
        }

        return spannable;
    }

    public final int getDefaultColor() {
        return ((Number) defaultColor.getValue()).intValue();
    }
}
