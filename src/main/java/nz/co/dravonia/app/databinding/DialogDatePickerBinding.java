package nz.co.dravonia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the date picker dialog layout (dialog_date_picker): the selected date text,
 * the picker and the cancel and confirm buttons. DatePickerDialogFragment finds the views and
 * builds it.
 */
public final class DialogDatePickerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button cancelButton;
    public final Button confirmButton;
    public final DatePicker datePicker;
    public final TextView dateText;

    public DialogDatePickerBinding(LinearLayout rootView, Button confirmButton, DatePicker datePicker, Button cancelButton, TextView dateText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.datePicker = datePicker;
        this.cancelButton = cancelButton;
        this.dateText = dateText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
