/*
 * Holds a settings row binding whose footer layout serves as the item view. It exposes colours
 * that are resolved lazily on first access and then cached by kotlin.Lazy. The static
 * createLabelSpan builds styled label-and-value text without needing an instance.
 */
package app.ui.conversation2;

import app.ui.binding.SettingsBinding;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.recyclerview.widget.RecyclerView;


public final class ConversationItemViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 0;
    public final kotlin.Lazy accentColor;
    public final SettingsBinding binding;
    public final kotlin.Lazy dividerColor;
    public final kotlin.Lazy subtitleColor;
    public final kotlin.Lazy titleColor;

    public ConversationItemViewHolder(SettingsBinding settingsBinding) {
        super(settingsBinding.footerLayout);
        this.binding = settingsBinding;
        // The int selects which colour RootColorProvider supplies. Each Lazy runs its provider
        // only on the first getValue and returns the stored result afterwards.
        this.titleColor = kotlin.LazyKt.lazy(new RootColorProvider(this, 1));
        this.subtitleColor = kotlin.LazyKt.lazy(new RootColorProvider(this, 3));
        this.accentColor = kotlin.LazyKt.lazy(new RootColorProvider(this, 0));
        this.dividerColor = kotlin.LazyKt.lazy(new RootColorProvider(this, 2));
    }

    // Bold black label, followed by the value in the given colour when present
    public static SpannableString createLabelSpan(int i, String str, String str2) {
        // Label and value are joined into one string. With a null value only the label remains and
        // no value span is added. Example: label "Status: " (8 characters) and value "on" give a
        // 10-character string. The label styles cover 0 to 8 and the value colour covers 8 to 10.
        SpannableString spannableString = new SpannableString(str2 != null ? str + str2 : str);
        spannableString.setSpan(new ForegroundColorSpan(-16777216), 0, str.length(), 33);
        spannableString.setSpan(new StyleSpan(1), 0, str.length(), 33);
        if (str2 != null) {
            spannableString.setSpan(new ForegroundColorSpan(i), str.length(), spannableString.length(), 33);
        }
        return spannableString;
    }

    public final int getSubtitleColor() {
        return ((Number) this.subtitleColor.getValue()).intValue();
    }

    public final int getTitleColor() {
        return ((Number) this.titleColor.getValue()).intValue();
    }
}
