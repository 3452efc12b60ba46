package app.ui.conversation2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SectionHeaderBinding;

/**
 * Holder of a section header row: one text, the month of a media section (MediaSectionAdapter) or
 * the label HeaderDecoration draws above a list.
 */
public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final SectionHeaderBinding binding;

    public TextViewHolder(SectionHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
