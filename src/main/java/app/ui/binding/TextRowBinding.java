/*
 * Abstract base for a text row with title, subtitle and time texts and an included
 * ProfileHeaderBinding. It reserves one observed slot, which ConversationDao uses for changes from
 * the included header.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public abstract class TextRowBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ProfileHeaderBinding includedRow;
    public final TextView timeText;

    public TextRowBinding(Object component, View root, TextView titleText,
                          TextView subtitleText, ProfileHeaderBinding includedRow, TextView timeText) {
        super(component, root, 1);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.includedRow = includedRow;
        this.timeText = timeText;
    }
}
